package com.telnerio.ui.practice

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Shared by the online test, practice and challenge job tests.

/** Calls a method of the page's bridge object [name], as the page's script would. */
fun callPage(webView: WebView, name: String, method: String, vararg args: Int) {
    val bridge = shadowOf(webView).getJavascriptInterface(name)
    val types = Array<Class<*>>(args.size) { Int::class.javaPrimitiveType!! }
    bridge.javaClass.getMethod(method, *types).apply { isAccessible = true }.invoke(bridge, *args.toTypedArray())
    shadowOf(Looper.getMainLooper()).idle()
}

/** The row of [list] showing [text], with every row laid out as on a tall screen. */
fun rowWithText(list: ViewGroup, text: String): View {
    val width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
    list.measure(width, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }
        ?: error("no row shows \"$text\"")
}

private fun shows(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text
    is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
    else -> false
}

/**
 * Picks entry [position] of [spinner] as the user would: the spinner tells its listener once, on its next layout.
 * (Robolectric's setSelection(position) also tells it at once, so each pick would be handled twice.)
 */
fun choose(spinner: Spinner, position: Int) {
    spinner.setSelection(position, false)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
