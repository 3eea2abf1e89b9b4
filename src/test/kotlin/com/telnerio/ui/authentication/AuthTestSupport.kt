package com.telnerio.ui.authentication

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.BackendTest
import testing.tap
import java.time.Duration

/**
 * Base of the sign-in, profile and settings job tests (the host's part comes from [BackendTest]): offers the
 * waits and look-ups the tests share.
 */
abstract class AuthJobTest : BackendTest() {
    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The root of [activity]'s layout, for its ViewBinding's bind(). */
    protected fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Runs the main looper (and its frames) until [done] holds; RxJava work runs on real threads meanwhile. */
    protected fun <T : Any> await(what: String, timeoutMs: Long = 15_000, done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The next screen the app started, waited for. */
    protected fun nextStarted(): Intent = await("a started activity") { shadowOf(app).nextStartedActivity }

    protected fun assertStarted(screen: Class<out Activity>): Intent =
        nextStarted().also { assertEquals(screen.name, it.component?.className) }

    /**
     * The text of the snackbar now showing in [activity], waited for; then its time on screen runs out, so that the
     * next one shows at once. (A snackbar that waits behind another is held only weakly by the library, and these
     * waits stretch its hide animation over seconds, long enough for a garbage collection to drop it.)
     */
    protected fun snackbar(activity: Activity): String = await("a snackbar") {
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) }

    /** The latest dialog whose views hold [text], waited for. */
    protected fun dialogWith(text: String): Dialog = await("a dialog with \"$text\"") {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && find(it.window!!.decorView, text) != null }
    }

    /** Taps the view showing [text] under [root]: its nearest ancestor that takes clicks, which has to hold it. */
    protected fun click(root: View, text: String) = tap(onScreen(root, text))

    /** The check box or switch in the same row as the text [text] under [root], waited for. */
    protected fun toggleBeside(root: View, text: String): CompoundButton = await("a row \"$text\"") {
        val row = (find(root, text) ?: null.also { scrollLists(root) })?.parent as? ViewGroup
        row?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { v -> v is CompoundButton } as CompoundButton? }
    }

    /** The view showing [text] under [root], scrolling its lists to it as a user would. */
    protected fun onScreen(root: View, text: String): View = await("\"$text\" on screen") { find(root, text) ?: null.also { scrollLists(root) } }

    private fun scrollLists(root: View) {
        if (root is RecyclerView) { if (root.canScrollVertically(1)) root.scrollBy(0, root.height / 2) else root.scrollToPosition(0) }
        else if (root is ViewGroup) (0 until root.childCount).forEach { scrollLists(root.getChildAt(it)) }
    }

    protected fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }
}
