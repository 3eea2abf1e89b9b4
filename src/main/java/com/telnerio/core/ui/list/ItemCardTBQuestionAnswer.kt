/*
 * Renders one textbook question-answer card: HTML built by TBQuestionAnswerUtils from a Result is
 * shown in a web view locked against zoom, scrolling, long-press and focus, with a video thumbnail
 * shown only when the result has a usable youtubeId. bind loads the HTML, applies the settings and
 * installs a WebViewClient whose page callbacks trigger showVideoImage. Taps on the play button,
 * the thumbnail and the report button are forwarded to OnSolnBtnClickedListener, leaving playback
 * and reporting to the host screen.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnerio.api.model.course.textbook.Result
import com.telnerio.core.ui.DataBindingAdapters
import com.telnerio.ui.course.ncert.questionanswer.TBQuestionAnswerUtils
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemCardTbQuestionAnswerBinding

class ItemCardTBQuestionAnswer(val context: Context?, val result: Result, private val solutionBtnClick: OnSolnBtnClickedListener): BindableItem<ItemCardTbQuestionAnswerBinding>() {
    override fun bind(viewBinding: ItemCardTbQuestionAnswerBinding, position: Int) {
        viewBinding.webView.webViewClient =  WebViewClient()
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        val question = TBQuestionAnswerUtils.getQuestionHtml(result)
        viewBinding.webView.setDisplayText(question)
        viewBinding.webView.setTextSize(textSize = 16)
        viewBinding.webView.settings.displayZoomControls = false
        viewBinding.webView.settings.builtInZoomControls = false
        viewBinding.webView.settings.setSupportZoom(false)
        viewBinding.webView.isVerticalScrollBarEnabled = false
        viewBinding.webView.isLongClickable = false
        viewBinding.webView.isHapticFeedbackEnabled = false
        // Returning true consumes the long press, so the web view's own long-press handling does
        // not run.
        viewBinding.webView.setOnLongClickListener { true }

        viewBinding.webView.isFocusable = false
        viewBinding.webView.isFocusableInTouchMode = false
        // With a null context no text color is applied by this item.
        context?.let { viewBinding.webView.setTextColor(ContextCompat.getColor(it,R.color.black)) }
        // onPageCommitVisible exists only from API 23 (M), so newer devices show the thumbnail
        // once the page is visible and older devices wait for onPageFinished; only one path runs
        // on a given device.
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showVideoImage(viewBinding)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showVideoImage(viewBinding)
                }
            }
        }
        // youtubeId is nullable here, so a null id produces no callback, while a blank id is still
        // forwarded; this matches the non-null parameter of onSolutionButtonClicked.
        viewBinding.btnPlay.setOnClickListener {
            result.youtubeId?.let { it1 -> solutionBtnClick.onSolutionButtonClicked(it1) }
        }

        viewBinding.imageLayout.setOnClickListener {
            result.youtubeId?.let { it1 -> solutionBtnClick.onSolutionButtonClicked(it1) }
        }

        viewBinding.btnReportQuestion.setOnClickListener {
            solutionBtnClick.onReportBtnClick(result.id)
        }
    }

    /**
     * Null and blank ids both hide the thumbnail layout, which also resets a view reused from an
     * earlier item that had a video.
     */
    private fun showVideoImage(viewBinding: ItemCardTbQuestionAnswerBinding) {
        if(!result.youtubeId.isNullOrBlank()){
            val thumbnailUrl = getYouTubeThumbnailUrl(result.youtubeId)
            DataBindingAdapters.setImageUrl(viewBinding.videoImage, thumbnailUrl)
            viewBinding.imageLayout.isVisible = true
        }else{
            viewBinding.imageLayout.isGone = true
        }
    }
    /**
     * Takes the text before the first "?", so "abc123?t=30" becomes "abc123" in the thumbnail
     * address; null or blank input returns an empty string.
     */
    private fun getYouTubeThumbnailUrl(videoId: String?): String {
        var modifiedVideoId = videoId
        try{
            modifiedVideoId = videoId?.split("?")?.get(0)
        }catch (e: Exception){ }

        return if (modifiedVideoId.isNullOrBlank()) ""
        else "https://img.youtube.com/vi/$modifiedVideoId/0.jpg"
    }
    override fun initializeViewBinding(view: View): ItemCardTbQuestionAnswerBinding {
        return ItemCardTbQuestionAnswerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_card_tb_question_answer
    }


    /**
     * Unlike the listener in ItemCardQuestion, onSolutionButtonClicked here takes a non-null id;
     * onReportBtnClick receives result.id.
     */
    interface OnSolnBtnClickedListener{
        fun onSolutionButtonClicked(youtubeId: String)
        fun onReportBtnClick(questionId:Int)
    }
}
