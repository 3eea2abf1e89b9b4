/*
 * Renders one homework question as a Groupie list row. bind copies the constructor values into the
 * row's views and shows an answer-count button only when answers exist. It routes the three
 * buttons to OnBtnClickedListener, passing this item so the host can read questionId, answers and
 * the other fields. getLayout and initializeViewBinding supply the layout and its binding, which
 * bind then fills.
 */
package com.telnerio.core.ui.item

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.telnerio.api.model.homeworkhelp.Answer
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.databinding.ItemHwQuestionCardBinding

class ItemHWQuestionCard(
    val context: Context?,
    val questionId: Int,
    val question: String,
    val updatedAt: String,
    val userName: String,
    val categoryFullName: String,
    val category: Int,
    val categoryName: String,
    val answers: List<Answer>?,
    val btnClickListener: OnBtnClickedListener
) : BindableItem<ItemHwQuestionCardBinding>() {

    override fun bind(viewBinding: ItemHwQuestionCardBinding, position: Int) {

        viewBinding.txtCategoryFullName.text = categoryFullName
        viewBinding.txtUserName.text = userName
        viewBinding.txtUpdatedAt.text = updatedAt

        // Reset to hidden first because Groupie reuses row views; without this, a recycled row
        // could keep a visible button from an item that had answers. Null or empty answers leave
        // it hidden.
        viewBinding.btnShowAnswer.visibility = View.GONE

        answers?.size?.let {
            if (it > 0) {
                // The count picks singular or plural: 1 gives "1 ANSWER", 3 gives "3 ANSWERS".
                when (it) {
                    1 -> viewBinding.btnShowAnswer.text = "$it ANSWER"
                    else -> viewBinding.btnShowAnswer.text = "$it ANSWERS"
                }
                viewBinding.btnShowAnswer.visibility = View.VISIBLE
            }
        }

        viewBinding.btnMore.setOnClickListener { btnClickListener.onBtnMoreClicked(this) }
        viewBinding.btnAnswer.setOnClickListener { btnClickListener.onBtnAnswerClicked(this) }
        // The count button fires the same callback as btnAnswer, so the listener receives the same
        // call from either button.
        viewBinding.btnShowAnswer.setOnClickListener {
            btnClickListener.onBtnAnswerClicked(this)
        }

        viewBinding.txtQuestionWebView.setDisplayText(question)
        viewBinding.txtQuestionWebView.setTextSize(16)
        // Zoom controls, zoom support and the vertical scrollbar are all switched off for the
        // question view.
        viewBinding.txtQuestionWebView.settings.displayZoomControls = false
        viewBinding.txtQuestionWebView.settings.builtInZoomControls = false
        viewBinding.txtQuestionWebView.settings.setSupportZoom(false)
        viewBinding.txtQuestionWebView.isVerticalScrollBarEnabled = false
        // The text color is set only when a context was given; with a null context the view keeps
        // its current color.
        context?.let {
            viewBinding.txtQuestionWebView.setTextColor(ContextCompat.getColor(it, R.color.black))
        }

    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_hw_question_card
    }

    override fun initializeViewBinding(view: View): ItemHwQuestionCardBinding {
        return ItemHwQuestionCardBinding.bind(view)
    }

    interface OnBtnClickedListener {
        fun onBtnMoreClicked(item: ItemHWQuestionCard)
        fun onBtnAnswerClicked(item: ItemHWQuestionCard)
    }
}
