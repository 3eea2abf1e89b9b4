/*
 * Supplies the fragment's view model from its host activity's ViewModelProvider with an
 * application-context factory, so that fragments of that activity share one instance.
 */
package com.telnerio.ui.flashcard.revisioncards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.ui.ViewModelFactory

internal class RevisionCardsViewModelInitializer(private val fragment: Fragment): () -> RevisionCardsViewModel {
    override fun invoke(): RevisionCardsViewModel
            = ViewModelProvider(
        fragment.activity!!,
        ViewModelFactory(fragment.context!!.applicationContext))
        .get(RevisionCardsViewModel::class.java)
}
