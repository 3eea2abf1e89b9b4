/*
 * Runs the practice screens under Robolectric for a signed-in student. The first job checks the
 * subject's chapter list: free chapters open practice, locked ones open the subscription screen,
 * and a chapter's topics can be shown, started and hidden. The second job answers a question
 * through the page bridge, reads the backend's verdict from the script call sent back to the page,
 * and reports the question through the report dialog.
 */
package com.telnerio.ui.practice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telnerio.ui.practice.topic.PracticeTopicWiseActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.telnerio.ui.testseries.viewWithText
import `in`.dravitra.TelneRio.R
import java.io.Serializable
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.BackendTest
import testing.fragmentView
import testing.pageFinished
import testing.tap
import testing.waitUntil

/**
 * Jobs 61-62: topic-wise practice of a subject and practising a chapter's questions.
 * One stand-in serves the class: in name order, each job meets the state the earlier ones left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class PracticeJobsTest : BackendTest() {
    /**
     * Read on each use, so it always gives the application context of the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() = signIn(student)

    @Test
    fun job61_chaptersOpenPracticeWhenFreeAndTheSubscriptionWhenLocked() {
        // The cast makes putExtra take its Serializable overload, so the id is stored as a
        // Serializable rather than as an Int extra.
        val intent = Intent(context, PracticeTopicWiseActivity::class.java)
            .putExtra("subjectId", 101 as Serializable?).putExtra("subjectName", "Mathematics")
        val topics = Robolectric.buildActivity(PracticeTopicWiseActivity::class.java, intent).setup().get()
        val list = topics.fragmentView().findViewById<ExpandableListView>(R.id.expand_List)
        // Waits until the adapter has both chapters, so the rows looked up below exist.
        waitUntil("the chapters") { list.expandableListAdapter?.groupCount == 2 }
        val free = rowWithText(list, "Real Numbers")
        assertEquals("Start", free.findViewById<TextView>(R.id.btn_text).text.toString())
        // The icon of the locked chapter opens the subscription screen for its category 1012.
        tap(rowWithText(list, "Polynomials").findViewById(R.id.btn_icon))
        val locked = shadowOf(topics).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, locked.component!!.className)
        assertEquals(1012, locked.getIntExtra("categoryId", 0))
        // The button text of the free chapter starts practice for its category 1011.
        tap(rowWithText(list, "Real Numbers").findViewById(R.id.btn_text))
        val practice = shadowOf(topics).nextStartedActivity
        assertEquals(PracticeActivity::class.java.name, practice.component!!.className)
        assertEquals(1011, practice.getIntExtra("categoryId", 0))

        // Show more lists the chapter's topics, each started on its own; Show less hides them again
        tap(viewWithText(rowWithText(list, "Real Numbers") as ViewGroup, "Show more"))
        // The row is looked up again after Show more, because rowWithText lays the list out anew
        // and the expanded row now holds its topics.
        val topic = rowWithText(list, "Real Numbers").findViewById<ViewGroup>(R.id.child_container).getChildAt(0)
        viewWithText(topic as ViewGroup, "Euclid's division lemma")
        tap(viewWithText(topic, "Start"))
        // Each topic starts practice with its own topicId, here 10111.
        assertEquals(10111, shadowOf(topics).nextStartedActivity.getIntExtra("topicId", 0))
        tap(viewWithText(rowWithText(list, "Real Numbers") as ViewGroup, "Show less"))
        // After Show less the topic container is hidden again.
        assertEquals(View.GONE, rowWithText(list, "Real Numbers").findViewById<View>(R.id.child_container).visibility)
    }

    @Test
    fun job62_eachAttemptIsCheckedByTheBackendAndAQuestionCanBeReported() {
        val intent = Intent(context, PracticeActivity::class.java).putExtra("categoryId", 1011)
        val practice = Robolectric.buildActivity(PracticeActivity::class.java, intent).setup().get()
        val view = practice.fragmentView()
        val web = view.findViewById<WebView>(R.id.webView)
        pageFinished(web)
        // Waits until the page has been sent a showQuestion call, so a question is on show before
        // any answer is given.
        waitUntil("the first question") { shadowOf(web).lastLoadedUrl.startsWith("javascript:showQuestion") }
        // The lock card stays hidden for a free chapter.
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(R.id.lock_card).visibility)

        // Submitting before any option is picked shows the practice_submit message instead of
        // sending an answer.
        view.findViewById<TextView>(R.id.btn_submit).performClick()
        assertEquals(practice.getString(R.string.practice_submit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // Sends option 501 through the same bridge method the page calls when the user taps an
        // option.
        callPage(web, "jsObject", "onSelectOption", 501)
        view.findViewById<TextView>(R.id.btn_submit).performClick()
        waitUntil("the verdict") { shadowOf(web).lastLoadedUrl.startsWith("javascript:showResult") }
        // Takes the text between "('" and "')" in the last script call and Base64-decodes it,
        // giving the result text the screen passed to the page.
        val verdict = String(Base64.getDecoder().decode(shadowOf(web).lastLoadedUrl.substringAfter("('").substringBefore("')")))
        assertTrue(verdict, verdict.contains("\"isCorrect\":true"))

        // Calls the page bridge with no arguments, as the page's report link does, which opens the
        // report dialog.
        callPage(web, "Android", "openReportQuestion")
        val dialog = practice.supportFragmentManager.findFragmentByTag("PracticeReportQuestionFragment")!!.requireView()
        choose(dialog.findViewById<Spinner>(R.id.mySpinner), 2)
        dialog.findViewById<TextView>(R.id.edittext_suggestion).text = "The explanation skips a step"
        dialog.findViewById<TextView>(R.id.btn_submit).performClick()
        waitUntil("the report") { state.recorded("reports").isNotEmpty() }
        // single() requires exactly one recorded report; it names question 9501.
        val report = state.recorded("reports").single()
        assertEquals(9501, report["question"])
        assertEquals(5, report["source_choices"])
        // Runs the main-looper work still queued after the report, so it finishes before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
