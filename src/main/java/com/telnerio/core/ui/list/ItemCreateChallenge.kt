/*
 * Row with a single create button; each bind points the button at the lambda passed to the
 * constructor.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCreateChallengeBinding

class ItemCreateChallenge(
    private val onCreate: () -> Unit
) : BaseBindableItem<ItemCreateChallengeBinding>() {

    override fun initializeViewBinding(view: View): ItemCreateChallengeBinding {
        return ItemCreateChallengeBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_create_challenge
    }

    override fun bind(viewBinding: ItemCreateChallengeBinding, position: Int) {
        // The listener is set on every bind, so a recycled view drops the callback of the item it
        // showed before.
        viewBinding.createButton.setOnClickListener {
            onCreate.invoke()
        }
    }
}
