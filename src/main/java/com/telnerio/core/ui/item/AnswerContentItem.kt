/*
 * Renders a list item whose body is a WebView showing a bundled HTML page, and passes the item's
 * title into that page once it has loaded. bind shows a progress indicator, installs
 * CustomWebViewClient and the settings, and then loads the asset. The client's onPageFinished
 * hides the indicator, sends the title to the page's showContent script as Base64-encoded JSON and
 * turns the text white in night mode. Links that are not bundled assets go to the system as
 * ACTION_VIEW intents and are not loaded in the WebView.
 */
package com.telnerio.core.ui.item

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.telnerio.core.ui.list.BaseBindableItem
import com.paytm.pgsdk.R

import `in`.dravitra.TelneRio.databinding.ItemContentBinding

import kotlin.text.Charsets

import org.json.JSONObject

class AnswerContentItem(private val title: String, private val context: Context?) :
    BaseBindableItem<ItemContentBinding>() {

    override fun bind(viewBinding: ItemContentBinding, position: Int) {
        setupProgressBar(viewBinding)
        // The client is installed before loadContent starts the load, so its onPageFinished
        // handles this page.
        configureWebView(viewBinding)
        loadContent(viewBinding)
    }

    private fun setupProgressBar(viewBinding: ItemContentBinding) {
        viewBinding.llProgressBar.progressBar.visibility = View.VISIBLE
        viewBinding.llProgressBar.pbText.visibility = View.VISIBLE
    }

    private fun configureWebView(viewBinding: ItemContentBinding) {
        viewBinding.webView.apply {
            webViewClient = CustomWebViewClient(viewBinding, this@AnswerContentItem.title, context)
            settings.apply {
                defaultTextEncodingName = "utf-8"
                // JavaScript is needed for the showContent call and the style change made after
                // the page loads.
                javaScriptEnabled = true
                useWideViewPort = true
            }
            // Without a context the remaining setup is skipped
            val webViewContext = context ?: return
            setBackgroundColor(ContextCompat.getColor(webViewContext, R.color.white))
            setLayerType(View.LAYER_TYPE_NONE, null)
            // Not focusable, so binding the item does not make the WebView take focus.
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    private fun loadContent(viewBinding: ItemContentBinding) {
        viewBinding.webView.loadUrl("file:///android_asset/content.html")
    }

    private class CustomWebViewClient(
        private val viewBinding: ItemContentBinding,
        private val title: String,
        private val context: Context?
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            hideProgressBar()
            injectContent(view)
            applyDarkModeIfNeeded(view)
        }

        private fun hideProgressBar() {
            viewBinding.llProgressBar.progressBar.visibility = View.GONE
            viewBinding.llProgressBar.pbText.visibility = View.GONE
        }

        /**
         * Example: the title Hi becomes {"data":"Hi"}, which is then Base64-encoded from its UTF-8
         * bytes. NO_WRAP keeps the result on one line, and Base64 has no quote characters, so it
         * fits inside the single-quoted JavaScript string.
         */
        private fun injectContent(webView: WebView) {
            val jsonObject = JSONObject().apply {
                put("data", title)
            }
            val base64Data = Base64.encodeToString(jsonObject.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            webView.loadUrl("javascript:showContent('$base64Data');")
        }

        private fun applyDarkModeIfNeeded(webView: WebView) {
            context?.resources?.configuration?.let { configuration ->
                if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUri(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUri(request.url.toString())
        }

        /**
         * Returning false lets the WebView load bundled asset URLs itself. Any other URL is handed
         * to the system, and returning true stops the WebView from navigating, even when there is
         * no context to start it with.
         */
        private fun handleUri(url: String): Boolean {
            return if (url.contains("android_asset")) {
                false
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context?.startActivity(intent)
                true
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemContentBinding {
        return ItemContentBinding.bind(view)
    }

    override fun getLayout(): Int = `in`.dravitra.TelneRio.R.layout.item_content

    override fun shouldDrawDivider(): Boolean = false
}
