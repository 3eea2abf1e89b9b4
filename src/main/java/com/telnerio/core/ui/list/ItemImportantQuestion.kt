/*
 * Row that shows one important question in a web view. ImportantQuestionsUtils.getQuestionHtml
 * turns the Result into markup, which is displayed at text size 16. The layout's progress bar is
 * hidden on bind, and the row opts out of the divider through shouldDrawDivider.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.telnerio.api.model.importantquestions.Result
import com.telnerio.ui.importantquestions.ImportantQuestionsUtils
import com.paytm.pgsdk.R

import `in`.dravitra.TelneRio.databinding.ItemImportantQuestionBinding

class ItemImportantQuestion(val context: Context?,
    private val questionObj: Result): BaseBindableItem<ItemImportantQuestionBinding>() {

    override fun bind(viewBinding: ItemImportantQuestionBinding, position: Int) {
        // The encoding and wide viewport are set before the HTML is loaded, so they already apply
        // when the markup is first rendered.
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        viewBinding.webView.settings.useWideViewPort = true
        val html: String = ImportantQuestionsUtils.getQuestionHtml(questionObj)
        viewBinding.webView.setDisplayText(html)
        viewBinding.webView.setTextSize(16)
        viewBinding.llProgressBar.root.visibility = View.GONE

        // Skipped when context is null. Black comes from the imported com.paytm.pgsdk.R, which is
        // why the layout reference below is fully qualified.
        context?.let {
            viewBinding.webView.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.black
                )
            )
        }
    }

    override fun initializeViewBinding(view: View): ItemImportantQuestionBinding {
        return ItemImportantQuestionBinding.bind(view)
    }

    override fun getLayout(): Int{
       return `in`.dravitra.TelneRio.R.layout.item_important_question
    }

    override fun shouldDrawDivider(): Boolean {
        return false
    }

}
