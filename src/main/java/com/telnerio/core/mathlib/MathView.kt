package com.telnerio.core.mathlib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view that shows the HTML text it is given (maths included, as written) in its text size
 * and colour. Every change of the text, size or colour shows the page again.
 */
class MathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var displayText: String? = null
        set(value) {
            field = value
            show()
        }

    /**
     * In CSS pixels.
     */
    var textSize: Int = 16
        set(value) {
            field = value
            show()
        }

    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            show()
        }

    @JvmName("putDisplayText")
    fun setDisplayText(text: String?) {
        displayText = text
    }

    @JvmName("putTextSize")
    fun setTextSize(textSize: Int) {
        this.textSize = textSize
    }

    @JvmName("putTextColor")
    fun setTextColor(color: Int) {
        textColor = color
    }

    private fun show() {
        val text = displayText ?: return
        val color = String.format("#%06X", 0xFFFFFF and textColor)
        val page = "<html><head><meta charset=\"utf-8\"><style>body{margin:0;font-size:${textSize}px;" +
            "color:$color;background:transparent;}</style></head><body>$text</body></html>"
        loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", null)
    }
}
