package com.telnerio.ui.homeworkhelp

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import `in`.dravitra.TelneRio.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testing.rows
import testing.texts
import testing.waitUntil

/** Shared by the homework help job tests. */

val appContext: Context get() = ApplicationProvider.getApplicationContext()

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
