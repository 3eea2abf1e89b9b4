package com.telnerio.ui.video.player

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telnerio.core.ui.BaseActivity

/**
 * Plays the YouTube video named by the "videoId" extra (an id, possibly followed by "?t=<seconds>")
 * in its embed page.
 */
class VideoPlayerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        val videoId = intent.getStringExtra("videoId").orEmpty()
        webView.loadUrl("https://www.youtube.com/embed/" + videoId.replace("?t=", "?start="))
    }
}
