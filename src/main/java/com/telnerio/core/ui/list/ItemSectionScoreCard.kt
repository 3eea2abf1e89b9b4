/*
 * Groupie row showing per-section counts of correct, incorrect and unanswered answers, plus an
 * ignored count that appears only when hasOptSecQ is true.
 */
package com.telnerio.core.ui.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSectionScoreCardBinding

class ItemSectionScoreCard(
    private val hasOptSecQ: Boolean,
    val correct: Int,
    val incorrect: Int,
    private val unanswered: Int,
    private val ignoredCount: Int
) : BindableItem<ItemSectionScoreCardBinding>() {
    override fun bind(viewBinding: ItemSectionScoreCardBinding, position: Int) {
        // The else branch hides the ignored row explicitly, so a recycled view does not keep it
        // visible from a previous item; ignoredCount is not shown then.
        if (hasOptSecQ) {
            viewBinding.layoutIgnored.visibility = View.VISIBLE
            viewBinding.titleIgnoredCount.text = ignoredCount.toString()
        } else {
            viewBinding.layoutIgnored.visibility = View.GONE
        }
        viewBinding.titleCorrectCount.text = correct.toString()
        viewBinding.titleIncorrectCount.text = incorrect.toString()
        viewBinding.titleUnansweredCount.text = unanswered.toString()
    }

    override fun initializeViewBinding(view: View): ItemSectionScoreCardBinding {
        return ItemSectionScoreCardBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_section_score_card
    }
}
