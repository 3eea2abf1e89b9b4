/*
 * Renders one question card whose HTML body, built from a Results object, is shown in a web view
 * locked against zoom, scrolling, long-press and focus, with an optional video thumbnail below it.
 * bind loads the HTML, applies those settings and installs a WebViewClient whose page callbacks
 * decide when the thumbnail is shown or hidden. Taps on the play button, the thumbnail and the
 * report button go to OnSolnBtnClickedListener with the question's youtubeId or id, so the hosting
 * screen handles playback and reporting.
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
import com.telnerio.api.model.course.Results
import com.telnerio.core.ui.DataBindingAdapters
import com.telnerio.ui.course.textbook.question.TextbookQuestionUtils
import com.paytm.pgsdk.R
import com.xwray.groupie.viewbinding.BindableItem
import `in`.dravitra.TelneRio.databinding.ItemCardQuestionBinding

/**
 * When context is null the black text color step is skipped and no color is applied by this item.
 */
class ItemCardQuestion (val context: Context?,val result: Results,private val solutionBtnClick: OnSolnBtnClickedListener):BindableItem<ItemCardQuestionBinding>(){

    override fun bind(viewBinding: ItemCardQuestionBinding, position: Int) {
        viewBinding.webView.webViewClient =  WebViewClient()
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        val question = TextbookQuestionUtils.getQuestionHtml(result)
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
        context?.let { viewBinding.webView.setTextColor(ContextCompat.getColor(it,R.color.black)) }
        // onPageCommitVisible exists only from API 23 (M), so newer devices reveal the thumbnail
        // as soon as the page becomes visible while older ones wait for onPageFinished; on any one
        // device only one of the two paths runs.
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

        // The play button and the thumbnail both pass result.youtubeId unchecked, so the listener
        // may receive a blank id.
        viewBinding.btnPlay.setOnClickListener {
            solutionBtnClick.onSolutionButtonClicked(result.youtubeId)
        }

        viewBinding.imageLayout.setOnClickListener {
            solutionBtnClick.onSolutionButtonClicked(result.youtubeId)
        }

        viewBinding.btnReportQuestion.setOnClickListener {
            solutionBtnClick.onReportBtnClick(result.id)
        }
    }

    /**
     * Shows the thumbnail layout only for a non-blank youtubeId and hides it otherwise, which also
     * clears a thumbnail left on a reused view by an earlier item.
     */
    private fun showVideoImage(viewBinding: ItemCardQuestionBinding) {
        if(result.youtubeId.isNotBlank()){
            val thumbnailUrl = getYouTubeThumbnailUrl(result.youtubeId)
            DataBindingAdapters.setImageUrl(viewBinding.videoImage, thumbnailUrl)
            viewBinding.imageLayout.isVisible = true
        }else{
            viewBinding.imageLayout.isGone = true
        }
    }

    /**
     * Keeps only the part before the first "?", so "abc123?t=30" gives the thumbnail address for
     * "abc123"; a null or blank id gives an empty string.
     */
    private fun getYouTubeThumbnailUrl(videoId: String?): String {
        var modifiedVideoId = videoId
        try{
            modifiedVideoId = videoId?.split("?")?.get(0)
        }catch (e: Exception){ }

        return if (modifiedVideoId.isNullOrBlank()) ""
        else "https://img.youtube.com/vi/$modifiedVideoId/0.jpg"
    }
    override fun initializeViewBinding(view: View): ItemCardQuestionBinding {
        return ItemCardQuestionBinding.bind(view)
    }

    override fun getLayout(): Int {
        return `in`.dravitra.TelneRio.R.layout.item_card_question
    }

    /**
     * Implemented by the host screen; onReportBtnClick receives result.id, not the list position.
     */
    interface OnSolnBtnClickedListener{
        fun onSolutionButtonClicked(youtubeId: String?)
        fun onReportBtnClick(questionId:Int)
    }
}
