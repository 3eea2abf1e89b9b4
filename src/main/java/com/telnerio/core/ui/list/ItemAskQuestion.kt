/*
 * List row showing a title and forwarding taps on askButton to the supplied listener; bind sets
 * both each time, so a reused view shows this item's title.
 */
package com.telnerio.core.ui.list

import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemAskQuestionBinding

class ItemAskQuestion(
    val title: String,
    val onClickListener: View.OnClickListener
) :
    BaseBindableItem<ItemAskQuestionBinding>() {

    override fun bind(viewBinding: ItemAskQuestionBinding, position: Int) {
        viewBinding.tvTitle.text = title
        viewBinding.askButton.setOnClickListener(onClickListener)
    }

    override fun getLayout(): Int {
        return R.layout.item_ask_question
    }

    override fun initializeViewBinding(view: View): ItemAskQuestionBinding {
        return ItemAskQuestionBinding.bind(view)
    }

}
