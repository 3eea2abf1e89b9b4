package com.telnerio.ui.homeworkhelp

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telnerio.AppPreferences
import com.telnerio.core.mathlib.MathView
import `in`.dravitra.TelneRio.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.State
import standin.User

/** Shared by the homework help job tests. */

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/** Signs [user] in, as a finished login leaves the preferences. */
fun signIn(state: State, user: User) {
    val token = state.issueToken(user)
    AppPreferences.token = token.value
    AppPreferences.expiresAt = token.expiresAt.toInt()
    AppPreferences.userId = user.id
    AppPreferences.userClassCategory = user.classCategory
    AppPreferences.loggedIn = true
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

/** Starts the screen [intent] names, as the system does for the screen that asked for it. */
@Suppress("UNCHECKED_CAST")
fun <A : AppCompatActivity> start(intent: Intent): A =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

/** Waits for [from] to start a screen of [type] and returns its intent. */
fun nextStarted(from: Activity, type: Class<*>): Intent {
    var next: Intent? = null
    waitUntil("${type.simpleName} started") { next = shadowOf(from).nextStartedActivity; next != null }
    check(next!!.component!!.className == type.name) { "started ${next!!.component}" }
    return next!!
}

/** The list of the tab page of type [F]. */
inline fun <reified F : Fragment> AppCompatActivity.list(): RecyclerView =
    supportFragmentManager.fragments.first { it is F }.requireView().findViewById(R.id.list)

/** Every row of the list, bound as the list binds it (click listeners included). */
fun RecyclerView.rows(): List<View> {
    @Suppress("UNCHECKED_CAST")
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until a.itemCount).map { i -> a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
}

/** The texts a view shows (a MathView's HTML included), one a line. */
fun View.texts(): String = when (this) {
    is MathView -> displayText.orEmpty()
    is TextView -> text.toString()
    is ViewGroup -> (0 until childCount).joinToString("\n") { getChildAt(it).texts() }.trim()
    else -> ""
}

fun RecyclerView.row(text: String): View = rows().first { text in it.texts() }

fun RecyclerView.shows(text: String) = rows().any { text in it.texts() }

/** Taps [more], then "Report content" in the bottom sheet, then "yes" in the confirm dialog. */
fun reportFrom(more: View) {
    more.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerBottomSheet)
    sheet.row(appContext.getString(R.string.report_content)).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}
