package com.telnerio.ui.testseries

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import `in`.dravitra.TelneRio.R
import java.io.Serializable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.confirm
import testing.fragmentView
import testing.pageFinished
import testing.waitUntil

/** Shared by the test-series, mock-test and report-card job tests. */

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/** Starts [type] with one extra, as the screen before it does. */
fun <A : AppCompatActivity> open(type: Class<A>, key: String, value: Serializable): A =
    Robolectric.buildActivity(type, Intent(appContext, type).putExtra(key, value)).setup().get()

/** Calls the page bridge `jsObject`, as the page's script does when the user answers. */
fun callPage(webView: WebView, method: String, arg: Any) {
    val bridge = shadowOf(webView).getJavascriptInterface("jsObject")
    val type = if (arg is Int) Int::class.javaPrimitiveType!! else arg.javaClass
    bridge.javaClass.getMethod(method, type).apply { isAccessible = true }.invoke(bridge, arg)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The question JSON of the page's last `showQuestion('<base64>')` call. */
fun shownQuestion(webView: WebView): String {
    val url = shadowOf(webView).lastLoadedUrl
    check(url.startsWith("javascript:showQuestion('")) { "last page call: $url" }
    return String(Base64.decode(url.substringAfter("('").substringBefore("')"), Base64.NO_WRAP))
}

/** On a take-test screen: the page loads, the user starts the paper and confirms; returns the page once the first question is shown. */
fun startPaper(take: AppCompatActivity, questionsInSection: Int): WebView {
    val view = take.fragmentView()
    val web = view.findViewById<WebView>(R.id.webView)
    pageFinished(web)
    waitUntil("the instructions") { shadowOf(web).lastLoadedUrl.startsWith("javascript:showInstruction") }
    check(view.findViewById<View>(R.id.btn_start_test).isShown && !view.findViewById<View>(R.id.btn_next).isShown) { "the start page shows the questions' buttons" }
    click(view.findViewById(R.id.btn_start_test))
    confirm()
    waitUntil("the first question") { view.findViewById<TextView>(R.id.totalQuestion).text == "$questionsInSection" }
    return web
}

fun click(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view showing [text] in [group] (whole text, or a part of it with [part]); a list has every row laid out as on a tall screen. */
fun viewWithText(group: ViewGroup, text: String, part: Boolean = false): TextView {
    if (group is RecyclerView) {
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        group.layout(0, 0, 1080, 20000)
    }
    return find(group) { it.isShown && if (part) it.text.contains(text) else it.text.toString() == text } ?: error("no view shows \"$text\"")
}

/** The row of [list] that shows [text], as the user taps it. */
fun row(list: RecyclerView, text: String): View {
    var view: View = viewWithText(list, text)
    while (view.parent !== list) view = view.parent as View
    return view
}

private fun find(view: View, match: (TextView) -> Boolean): TextView? = when (view) {
    is TextView -> view.takeIf(match)
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
    else -> null
}

/** The activity the app started last from [from], by class name. */
fun AppCompatActivity.started(): Intent = shadowOf(this).nextStartedActivity ?: error("nothing started")
