/*
 * Groupie row for a homework question that shows its category, author and update time. The
 * question text is drawn in a web view with zoom and the vertical scroll bar turned off. The
 * "more" button sends the row to an OnBtnClickedListener. Through that row the listener can reach
 * the question id and answers.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.telnerio.api.model.homeworkhelp.Answer
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.databinding.ItemHwAnsQuestionBinding

class ItemHWAnsQuestion(
    val context: Context?,
    val questionId: Int,
    val question: String,
    val updatedAt: String,
    val userName: String,
    val categoryFullName: String,
    val answers: List<Answer>?,
    val btnClickListener: OnBtnClickedListener,

    ) :
    BindableItem<ItemHwAnsQuestionBinding>() {

    override fun bind(viewBinding: ItemHwAnsQuestionBinding, position: Int) {


        viewBinding.txtCategoryFullName.text = categoryFullName
        viewBinding.txtUserName.text = userName
        viewBinding.txtUpdatedAt.text = updatedAt

        viewBinding.btnMore.setOnClickListener {
            btnClickListener.onBtnMoreClicked(this)
        }

        // setDisplayText and setTextSize belong to this web view's own class. The settings lines
        // after them turn off every zoom path, so the question shows at a fixed size inside the
        // scrolling list.
        viewBinding.txtQuestionWebView.setDisplayText(question)
        viewBinding.txtQuestionWebView.setTextSize(16)
        viewBinding.txtQuestionWebView.settings.displayZoomControls = false

        viewBinding.txtQuestionWebView.settings.builtInZoomControls = false

        viewBinding.txtQuestionWebView.settings.setSupportZoom(false)

        viewBinding.txtQuestionWebView.isVerticalScrollBarEnabled = false

        // The text color is applied only when a context was given. With a null context the web
        // view keeps its default color. The black resource resolves through com.paytm.pgsdk.R,
        // which is the R imported here.
        context?.let {
            viewBinding.txtQuestionWebView.setTextColor(
                ContextCompat.getColor(
                    it, R.color.black
                )
            )

        }

    }

    override fun getLayout(): Int{
       // Fully qualified because the imported R is the payment SDK's class, not the app's.
       return `in`.dravitra.TelneRio.R.layout.item_hw_ans_question
    }

    override fun initializeViewBinding(view: View): ItemHwAnsQuestionBinding {
        return ItemHwAnsQuestionBinding.bind(view)
    }

    interface OnBtnClickedListener {
        fun onBtnMoreClicked(item: ItemHWAnsQuestion)

    }

}
