package com.telnerio.ui.practice

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telnerio.AppPreferences
import `in`.dravitra.TelneRio.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.BackendTest

// Shared by the online test, practice and challenge job tests.

/** Signs the seeded student in, as a finished login leaves the preferences. */
fun signInStudent() {
    val token = BackendTest.state.issueToken(BackendTest.student)
    AppPreferences.token = token.value
    AppPreferences.expiresAt = token.expiresAt.toInt()
    AppPreferences.userId = BackendTest.student.id
    AppPreferences.loggedIn = true
    AppPreferences.userClassCategory = BackendTest.student.classCategory
}

/** Idles the main looper until [done] holds; the app's RxJava work runs on real threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** What the host does once the page has loaded. */
fun pageFinished(webView: WebView) {
    shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Calls a method of the page's bridge object [name], as the page's script would. */
fun callPage(webView: WebView, name: String, method: String, vararg args: Int) {
    val bridge = shadowOf(webView).getJavascriptInterface(name)
    val types = Array<Class<*>>(args.size) { Int::class.javaPrimitiveType!! }
    bridge.javaClass.getMethod(method, *types).apply { isAccessible = true }.invoke(bridge, *args.toTypedArray())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Answers "yes" in the confirm dialog on screen. */
fun confirm() {
    (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view of the fragment the screen hosts in R.id.fragment. */
fun AppCompatActivity.fragmentView(): View = supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView()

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

/** Picks entry [position] of [spinner] as the user would. */
fun choose(spinner: Spinner, position: Int) {
    spinner.setSelection(position)
    spinner.onItemSelectedListener?.onItemSelected(spinner, spinner.selectedView, position, spinner.getItemIdAtPosition(position))
    shadowOf(Looper.getMainLooper()).idle()
}
