package testing

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.core.mathlib.MathView
import `in`.dravitra.TelneRio.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// What the job tests of every area do on a screen: wait, finish a page, confirm, read rows.

/** Idles the main looper until [done] holds; the app's RxJava work runs on real threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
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

/** Answers "yes" in the confirm dialog on screen. */
fun confirm() {
    (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view of the fragment the screen hosts in R.id.fragment. */
fun AppCompatActivity.fragmentView(): View = supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView()

/** Every row of the list, bound as the list binds it (click listeners included). */
fun RecyclerView.rows(): List<View> {
    @Suppress("UNCHECKED_CAST")
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until a.itemCount).map { i -> a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
}

/** The texts a view shows (a MathView's HTML included), its own and its children's, one a line. */
fun View.texts(): String = when (this) {
    is MathView -> displayText.orEmpty()
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).joinToString("\n") { getChildAt(it).texts() }.trim()
    else -> ""
}

/** [root] and every view below it. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** Every view of the screen's window. */
fun Activity.all(): List<View> = views(window.decorView)

/** The texts of the screen's shown text views. */
fun Activity.texts(): List<String> = all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

fun Activity.shows(text: String) = texts().any { it.contains(text) }

/**
 * Taps [label] as a finger would: the tap lands on the nearest view around it that takes clicks, so that view has to
 * hold the label and have a size where the screen laid it out.
 */
fun tap(label: View) {
    var target: View? = label
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    checkNotNull(target) { "nothing takes a tap around \"${label.texts()}\"" }
    check(label.isShown && target.width > 0 && target.height > 0) { "\"${label.texts()}\" sits in a ${target.width}x${target.height} control" }
    target.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
