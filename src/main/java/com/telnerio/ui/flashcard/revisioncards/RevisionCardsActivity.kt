/*
 * Hosts the revision cards screen. It inflates the layout, shows errors from the activity-scoped
 * RevisionCardsViewModel through Util.errorHandler, reads the category id from the launching
 * intent, and hands that id to a RevisionCardsFragment on first creation.
 */
package com.telnerio.ui.flashcard.revisioncards

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityRevisionCardsBinding

class RevisionCardsActivity : BaseActivity() {

    /**
     * Scoped to this activity, so any caller that asks ViewModelProvider for this class with this
     * activity as owner gets the same instance.
     */
    private val viewModel: RevisionCardsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[RevisionCardsViewModel::class.java]
    }

    private lateinit var binding: ActivityRevisionCardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRevisionCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeRequest()

        // On API 33 and later the typed overload is used, while older versions cast the untyped
        // result; a missing or non-Int extra falls back to 0.
        val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "categoryId",
                Int::class.javaObjectType
            )
        } else {
            // Suppress deprecation warning for <TIRAMISU
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("categoryId") as? Int
        } ?: 0
        // On recreation the fragment manager restores the fragment already in place, so replacing
        // it here again would throw that one away.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, RevisionCardsFragment.newInstance(categoryId))
                .commit()
        }
    }
    private fun observeRequest() {
        viewModel.error.observe(this) { error -> Util.errorHandler(error, binding.coordinatorLayout) }
    }

}
