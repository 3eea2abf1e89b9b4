/*
 * Groupie row for one homework answer that shows the author and update time and draws the answer
 * in a web view without zoom. It offers "more" and "thanks" actions, and both report the row to an
 * OnBtnClickedListener. The thanks label is updated on screen at the first tap, and persisting the
 * thank is left to the listener.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.databinding.ItemHwQuestionAnsBinding

class ItemHWQuestionAns(
    val context: Context?,
    val id: Int,
    val answer: String,
    val updatedAt: String,
    val userName: String,
    val hasThanked: Boolean,
    val thanksCount:Int,
    val btnClickListener: OnBtnClickedListener,

    ) :
    BindableItem<ItemHwQuestionAnsBinding>() {

    override fun bind(viewBinding: ItemHwQuestionAnsBinding, position: Int) {


        viewBinding.txtUserName.text = userName
        viewBinding.txtUpdatedAt.text = updatedAt

        viewBinding.btnMore.setOnClickListener {
            btnClickListener.onBtnMoreClicked(this)
        }

        // With thanksCount 4 the label reads " THANKS (4)". A first tap while hasThanked is false
        // changes it to " THANKS (5)".
        viewBinding.txtThanks.text = " THANKS (" + thanksCount + ")"
        viewBinding.txtThanks.setOnClickListener {
            // Show the incremented count right away and block repeated thanks
            if (hasThanked == false) {
                viewBinding.txtThanks.text = " THANKS (" + (thanksCount + 1) + ")"
                viewBinding.txtThanks.isClickable = false
            }
            // The listener is told on every tap that reaches it. This item never changes
            // hasThanked or thanksCount, so rebinding the same item shows the old count again.
            btnClickListener.onBtnThanksClicked(this)
        }
        // Must come after setOnClickListener, because setting a listener makes the view clickable
        // again. If this line moved above it, an answer the user already thanked would stay
        // tappable.
        if (hasThanked == true) viewBinding.txtThanks.isClickable = false
        viewBinding.txtQuestionWebView.setDisplayText(answer)
        viewBinding.txtQuestionWebView.setTextSize(16)
        viewBinding.txtQuestionWebView.settings.displayZoomControls = false

        viewBinding.txtQuestionWebView.settings.builtInZoomControls = false

        viewBinding.txtQuestionWebView.settings.setSupportZoom(false)

        viewBinding.txtQuestionWebView.isVerticalScrollBarEnabled = false

        // Skipped when context is null. Black comes from the imported com.paytm.pgsdk.R.
        context?.let {
            viewBinding.txtQuestionWebView.setTextColor(
                ContextCompat.getColor(
                    it, R.color.black
                )
            )

        }

    }

    override fun getLayout() = `in`.dravitra.TelneRio.R.layout.item_hw_question_ans

    override fun initializeViewBinding(view: View): ItemHwQuestionAnsBinding {
        return ItemHwQuestionAnsBinding.bind(view)
    }

    interface OnBtnClickedListener {
        fun onBtnMoreClicked(item: ItemHWQuestionAns)
        fun onBtnThanksClicked(item: ItemHWQuestionAns)

    }
}
