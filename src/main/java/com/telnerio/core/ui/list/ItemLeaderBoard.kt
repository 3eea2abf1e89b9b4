/*
 * Leaderboard row that shows a rank index supplied by the caller, the user's name, and the score
 * and time taken.
 */
package com.telnerio.core.ui.list

import android.view.View

import com.telnerio.api.model.challenge.LeadResult

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemLeadResultBinding

class ItemLeaderBoard(val index:Int, private val result: LeadResult) : BaseBindableItem<ItemLeadResultBinding>() {
    override fun bind(viewBinding: ItemLeadResultBinding, position: Int) {
        viewBinding.index.setText(index.toString())
        viewBinding.textViewName.setText(result.userName)
        // For a score of 80 and a timeTaken of 12, the label reads "80 12". The two values are
        // joined by one space, with no units added.
        viewBinding.tvScore.setText("${result.score} ${result.timeTaken}")
    }

    override fun initializeViewBinding(view: View): ItemLeadResultBinding {
        return ItemLeadResultBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_lead_result
}
