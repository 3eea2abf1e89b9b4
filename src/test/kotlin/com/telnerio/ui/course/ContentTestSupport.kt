package com.telnerio.ui.course

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telnerio.CbseGuideApplication
import `in`.dravitra.TelneRio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendTest
import testing.all
import testing.views
import java.time.Duration

/** Content tests: the seeded student signed in against the backend stand-in, on a tall screen so lists lay out whole. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class ContentTest : BackendTest() {
    val app: CbseGuideApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun signIn() = signIn(student)

    /** The student's paid order for the Class 10 Mathematics plan, as checkout would leave it (for one test). */
    fun subscribe() = synchronized(state) {
        state.orders += mutableMapOf<String, Any?>("order_id" to "TEST-${state.newId()}", "user_id" to student.id, "status" to "PAID",
            "plan_ids" to listOf(502), "expires_at" to "2099-01-01T00:00:00Z")
    }

    @After
    fun unsubscribe() {
        synchronized(state) { state.orders.removeAll { it["order_id"].toString().startsWith("TEST-") } }
    }

    /** Starts [cls] with the extras the app's own callers put, and waits for it to show. */
    fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(app, cls)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return follow(intent)
    }

    /** Starts the screen an intent the app sent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> follow(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

    fun nextStarted(): Intent = checkNotNull(shadowOf(app).nextStartedActivity) { "no screen started" }

    /** Runs the main looper (and its clock) until [done] holds, while the app's RxJava work runs on its own threads. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** What the shown web views hold: their last page or HTML, as loaded. */
    fun Activity.pages(): List<String> = all().filterIsInstance<WebView>().filter { it.isShown }.mapNotNull { pageOf(it) }

    fun pageOf(web: View): String? = shadowOf(web as WebView).lastLoadDataWithBaseURL?.data ?: shadowOf(web).lastLoadedUrl

    /** Tells each shown web view its page has loaded, as the WebView host does. */
    fun Activity.finishPages() = all().filterIsInstance<WebView>().filter { it.isShown }.forEach {
        val client = shadowOf(it).webViewClient ?: return@forEach
        client.onPageCommitVisible(it, shadowOf(it).lastLoadedUrl)
        client.onPageFinished(it, shadowOf(it).lastLoadedUrl)
    }

    /** The list row that shows [text], as its label or in its web view. */
    fun Activity.row(text: String): View {
        var v: View = all().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: all().first { it is WebView && it.isShown && pageOf(it)?.contains(text) == true }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    fun Activity.tapRow(text: String) = row(text).performClick()

    /** Taps the view with [id] in the list row that shows [text]. */
    fun Activity.tapInRow(text: String, id: Int) = row(text).findViewById<View>(id).performClick()

    /** Fills in a report dialog as a user would: submit needs text, and the error type placeholder is refused. */
    fun report(host: AppCompatActivity, tag: String, text: String) {
        waitFor("report dialog") { host.supportFragmentManager.findFragmentByTag(tag) != null }
        val fragment = host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val dialog = fragment.requireDialog()
        val submit = dialog.findViewById<View>(R.id.btn_submit)
        val suggestion = dialog.findViewById<EditText>(R.id.edittext_suggestion)
        assertFalse(submit.isEnabled)
        suggestion.setText(text)
        assertTrue(submit.isEnabled)
        val before = state.recorded("reports").size
        submit.performClick()
        waitFor("refusal") { views(dialog.window!!.decorView).any { it is TextView && it.text.toString() == "Please Select Error Type" } }
        assertEquals(before, state.recorded("reports").size)
        dialog.findViewById<Spinner>(R.id.mySpinner).setSelection(2)
        waitFor("error type") { fragment.javaClass.getMethod("getSelectedErrorTypeID").invoke(fragment) == 2 }
        submit.performClick()
        waitFor("report recorded") { state.recorded("reports").size == before + 1 }
    }
}
