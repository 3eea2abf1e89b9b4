/*
 * Shows one previous-year question in a list. The question's HTML comes from
 * PreviousYearQuestionUtils and is loaded into the row's web view. The row's report button hands
 * the question's id to the listener supplied at construction. The item extends BaseBindableItem
 * and opts out of its divider.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.telnerio.api.model.previousyearquestion.Result
import com.telnerio.ui.previousyearquestion.PreviousYearQuestionUtils
import com.paytm.pgsdk.R
import `in`.dravitra.TelneRio.R as AppR
import `in`.dravitra.TelneRio.databinding.ItemPreviousYearQuestionBinding

class ItemPreviousYearQuestion(
    val context: Context?,
    private val questionObj: Result,
    private val onReportBtnClickedListener: OnReportBtnClickListener
) : BaseBindableItem<ItemPreviousYearQuestionBinding>() {

    override fun getLayout() = AppR.layout.item_previous_year_question

    override fun initializeViewBinding(view: View) = ItemPreviousYearQuestionBinding.bind(view)

    override fun bind(viewBinding: ItemPreviousYearQuestionBinding, position: Int) =
        with(viewBinding) {

            // These settings are applied before the HTML is set, so the content is read as UTF-8
            // and laid out with a wide viewport.
            webView.settings.defaultTextEncodingName = "utf-8"
            webView.settings.useWideViewPort = true
            webView.setDisplayText(PreviousYearQuestionUtils.getQuestionHtml(questionObj))
            webView.setTextSize(16)

            // The embedded progress bar is hidden as soon as the text has been set.
            llProgressBar.root.visibility = View.GONE

            // The listener receives only the question's id, not the whole Result object.
            viewBinding.btnReportQuestion.setOnClickListener {
                onReportBtnClickedListener.onReportBtnClick(questionObj.id)
            }
            // The black text colour, taken from the imported SDK R, is applied only when a context
            // was supplied; with a null context the view keeps whatever colour it already had.
            if (context != null) {
                webView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }


    /**
     * This returns false to BaseBindableItem's divider hook for every question row.
     */
    override fun shouldDrawDivider() = false

    interface OnReportBtnClickListener {
        fun onReportBtnClick(questionId: Int)
    }
}
