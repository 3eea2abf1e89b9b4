/*
 * Grid cell for one question in a test review. It shows the question label on a background and
 * text color chosen by the caller. A tap hands this item back, so the listener can read sectionNo
 * and questionNo.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemTestReviewStatusBinding

class ItemTestReviewStatus(
    val questionNumber: String,
    val imageResourceId: Int,
    val textColor: Int,
    val context: Context?,
    val sectionNo : Int,
    val questionNo : Int,
    val onButtonClick: OnButtonClickListener
): BindableItem<ItemTestReviewStatusBinding>() {
    override fun bind(viewBinding: ItemTestReviewStatusBinding, position: Int) {
        viewBinding.tvQuestion.text = questionNumber
        viewBinding.CLayout.setBackgroundResource(imageResourceId)
        context?.let {
            // textColor is a color resource id, resolved here through the application context.
            viewBinding.tvQuestion.setTextColor(ContextCompat.getColor(it.applicationContext, textColor))
        }
        viewBinding.CLayout.setOnClickListener {
            onButtonClick.onNumberClicked(this)
        }

    }

    /**
     * Takes a quarter of the grid width; with a span count of 8 each cell spans 2, giving four
     * cells per row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount/4
    }

    override fun initializeViewBinding(view: View): ItemTestReviewStatusBinding {
        return ItemTestReviewStatusBinding.bind(view)
    }

    override fun getLayout()= R.layout.item_test_review_status

    interface OnButtonClickListener{
        fun onNumberClicked(data: ItemTestReviewStatus)
    }
}
