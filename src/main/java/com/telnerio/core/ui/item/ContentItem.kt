/*
 * Renders a list item whose body is a WebView showing a bundled HTML page, and passes the item's
 * title into that page once it has loaded. bind shows a progress indicator, applies the settings
 * and starts loading the asset. It then installs an inline WebViewClient whose onPageFinished
 * hides the indicator and calls the page's showContent with the title as Base64-encoded JSON. In
 * night mode it also turns the background black and the text white. handleUri keeps bundled asset
 * URLs in the WebView and hands every other link to the system.
 */
package com.telnerio.core.ui.item

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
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

class ContentItem(val title: String,val context: Context?) : BaseBindableItem<ItemContentBinding>() {
    override fun bind(viewBinding: ItemContentBinding, position: Int) {
        viewBinding.llProgressBar.progressBar.visibility = View.VISIBLE
        viewBinding.llProgressBar.pbText.visibility = View.VISIBLE

        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.settings.defaultTextEncodingName = "utf-8"
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.useWideViewPort = true
        // The white background needs a context to resolve the colour; without one, the WebView
        // keeps its default background.
        if (context != null) {
            viewBinding.webView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        viewBinding.webView.setLayerType(View.LAYER_TYPE_NONE, null)
        viewBinding.webView.isFocusable = false
        viewBinding.webView.isFocusableInTouchMode = false
        viewBinding.webView.loadUrl("file:///android_asset/content.html")
        val webClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                viewBinding.llProgressBar.progressBar.visibility = View.GONE
                viewBinding.llProgressBar.pbText.visibility = View.GONE
                val jsonData: JSONObject = JSONObject().apply {
                    put("data",title)
                }
                val base64String = Base64.encodeToString(
                    jsonData.toString().toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
                // Example: the title Hi is sent as the Base64 of the UTF-8 JSON {"data":"Hi"}.
                // NO_WRAP avoids line breaks inside the single-quoted JavaScript string.
                viewBinding.webView.loadUrl("javascript:showContent('$base64String');")
                context?.resources?.configuration?.let { configuration ->
                    if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        // In night mode the background turns black before the text is set to
                        // white, so the white text stays readable.
                        viewBinding.webView.setBackgroundColor(Color.BLACK)
                        viewBinding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                    }
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                return handleUri(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return handleUri(request.url.toString())
            }
        }
        viewBinding.webView.webViewClient = webClient

    }

    /**
     * Returns false for any URL containing android_asset, so the WebView loads it. Any other URL
     * goes to the system as ACTION_VIEW and returns true, so the WebView does not navigate, even
     * when there is no context.
     */
    fun  handleUri(url: String): Boolean {
        return if (url.contains("android_asset")) {
            false
        } else {
            // Otherwise allow the OS to handle it
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context != null) {
                context.startActivity(intent)
            }
            true
        }
    }

    override fun initializeViewBinding(view: View): ItemContentBinding = ItemContentBinding.bind(view)

    override fun getLayout() = `in`.dravitra.TelneRio.R.layout.item_content

    override fun shouldDrawDivider(): Boolean = false
}
