/*
 * Runs the chapter online-test screens under Robolectric for a signed-in student: the test list,
 * taking paper 701, its result and its review. takeTest drives the take screen through the page
 * bridge and returns the intent started once the test is submitted or its time runs out. Results
 * and reviews are then read back from the `list` rows and from reports recorded in `state`. Tests
 * that need an attempt take the paper themselves through takeTest.
 */
package com.telnerio.ui.onlinetest

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telnerio.ui.onlinetest.list.OnlineTestListActivity
import com.telnerio.ui.onlinetest.player.TakeTestActivity
import com.telnerio.ui.onlinetest.result.OnlineTestResultActivity
import com.telnerio.ui.onlinetest.review.OnlineTestReviewActivity
import com.telnerio.ui.practice.callPage
import com.telnerio.ui.practice.choose
import com.telnerio.ui.practice.rowWithText
import com.telnerio.ui.subscription.SubscriptionActivity
import `in`.dravitra.TelneRio.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import testing.confirm
import testing.fragmentView
import testing.pageFinished
import testing.waitUntil

/**
 * Jobs 57-60: a chapter's online tests, taking one, its result and its review.
 * One stand-in serves the class: in name order, each job meets the state the earlier ones left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class OnlineTestJobsTest : BackendTest() {
    /**
     * Read on each use, so it always gives the application context of the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() = signIn(student)

    /**
     * Puts the id in as an Int extra; screens that expect another type are given their own intent
     * instead.
     */
    private fun <A : AppCompatActivity> open(type: Class<A>, key: String, id: Int): A =
        Robolectric.buildActivity(type, Intent(context, type).putExtra(key, id)).setup().get()

    /** Takes paper 701 from its screen: picks the given option index per question (null: none), then submits. */
    private fun takeTest(vararg picks: Int?, timeUp: Boolean = false): Intent {
        val take = open(TakeTestActivity::class.java, "testpaperId", 701)
        val view = take.fragmentView()
        val web = view.findViewById<WebView>(R.id.webView)
        pageFinished(web)
        // Waits until the page has been sent its showInstruction call, so the paper has loaded
        // before the test is started.
        waitUntil("the paper") { shadowOf(web).lastLoadedUrl.startsWith("javascript:showInstruction") }
        view.findViewById<TextView>(R.id.btn_start_test).performClick()
        // A null pick skips the selection, and next is tapped after each question but the last.
        // For example, takeTest(1, 0, null) picks option 1, taps next, picks option 0, taps next,
        // and leaves the third question blank.
        picks.forEachIndexed { i, pick ->
            if (pick != null) callPage(web, "jsObject", "onSelectOption", pick)
            if (i < picks.size - 1) view.findViewById<TextView>(R.id.btn_next).performClick()
        }
        // With timeUp, the clock moves two hours ahead instead of tapping submit, so the screen's
        // own timer submits and no confirm dialog is shown.
        if (timeUp) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        else {
            view.findViewById<TextView>(R.id.btn_submit).performClick()
            confirm()
        }
        waitUntil("the result screen") { shadowOf(take).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so a later read on this screen will
        // not see it again.
        return shadowOf(take).nextStartedActivity
    }

    @Test
    fun job57_chapterTestsOpenTheTestOrTheSubscriptionWhenPaid() {
        val list = open(OnlineTestListActivity::class.java, "categoryId", 101)
        val rows = list.fragmentView().findViewById<RecyclerView>(R.id.list)
        // Waits for exactly two tests, one paid and one free.
        waitUntil("the tests") { rows.adapter!!.itemCount == 2 }
        rowWithText(rows, "Polynomials Quiz").performClick()
        // The paid quiz opens the subscription screen instead of the test.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        rowWithText(rows, "Real Numbers Quiz").performClick()
        val take = shadowOf(list).nextStartedActivity
        assertEquals(TakeTestActivity::class.java.name, take.component!!.className)
        assertEquals(701, take.getIntExtra("testpaperId", 0))
    }

    @Test
    fun job58_answersSubmittedAreScoredByTheBackend() {
        // Option 1 then option 0 with the third question blank gives one correct, one incorrect,
        // and no count for the blank one.
        val result = takeTest(1, 0, null)
        assertEquals(OnlineTestResultActivity::class.java.name, result.component!!.className)
        assertEquals(701, result.getIntExtra("testpaperId", 0))
        // The result is opened again from its own intent, so the score is the one the backend
        // stored.
        val attempt = open(OnlineTestResultActivity::class.java, "testpaperId", 701)
        val rows = attempt.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the score") { rows.adapter!!.itemCount > 0 }
        rowWithText(rows, "1 Correct")
        rowWithText(rows, "1 Incorrect")
    }

    @Test
    fun job58_timeUpSubmitsTheTest() {
        // Only two questions are answered before the timer ends the test, and the result screen
        // still opens.
        val result = takeTest(1, 1, timeUp = true)
        assertEquals(OnlineTestResultActivity::class.java.name, result.component!!.className)
    }

    @Test
    fun job59_resultOffersRetakeReviewAndMoreTestsAndExitsToTheList() {
        // The result screen is built straight from the intent takeTest returned, with the picks 1,
        // 1, 0 scoring three correct.
        val attempt = Robolectric.buildActivity(OnlineTestResultActivity::class.java, takeTest(1, 1, 0)).setup().get()
        val rows = attempt.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the result") { rows.adapter!!.itemCount > 0 }
        rowWithText(rows, "3 Correct")
        // Each tap's intent is taken off the queue before the next tap, so every assertion reads
        // the screen that tap started.
        rowWithText(rows, "Retake Test").performClick()
        assertEquals(TakeTestActivity::class.java.name, shadowOf(attempt).nextStartedActivity.component!!.className)
        rowWithText(rows, "Review Questions").performClick()
        assertEquals(OnlineTestReviewActivity::class.java.name, shadowOf(attempt).nextStartedActivity.component!!.className)
        rowWithText(rows, "Take More Tests").performClick()
        // Take More Tests passes category 1011.
        assertEquals(1011, shadowOf(attempt).nextStartedActivity.getIntExtra("categoryId", 0))
        attempt.fragmentView().findViewById<TextView>(R.id.btnExitResult).performClick()
        val back = shadowOf(attempt).nextStartedActivity
        assertEquals(OnlineTestListActivity::class.java.name, back.component!!.className)
        // Masks the flags, so the check holds even if other flags are set along with CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Test
    fun job60_reviewWalksTheQuestionsAndReportsOne() {
        // Takes the paper again, so an attempt exists for the review to load.
        takeTest(1, 0, null)
        val review = open(OnlineTestReviewActivity::class.java, "testpaperId", 701)
        pageFinished(review.findViewById(R.id.webView))
        waitUntil("the attempt") { review.findViewById<TextView>(R.id.totalQuestion).text == "3" }
        review.findViewById<TextView>(R.id.btnNext).performClick()
        // One tap on next moves the review from question 1 to question 2.
        assertEquals("2", review.findViewById<TextView>(R.id.currentQuestion).text.toString())
        review.findViewById<TextView>(R.id.btnReportQuestion).performClick()
        // Runs queued main-looper work, so the report dialog fragment is added before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = review.supportFragmentManager.findFragmentByTag("OnlineTestReportQuestionFragment")!!.requireView()
        choose(dialog.findViewById<Spinner>(R.id.mySpinner), 1)
        dialog.findViewById<TextView>(R.id.edittext_suggestion).text = "Option B is also right"
        dialog.findViewById<TextView>(R.id.btn_submit).performClick()
        waitUntil("the report") { state.recorded("reports").isNotEmpty() }
        // single() requires exactly one recorded report, and it fails if any earlier job in this
        // class had sent one.
        val report = state.recorded("reports").single()
        // The report names question 9002, the one on show after the tap on next, and carries the
        // spinner position as the string "1".
        assertEquals(9002, report["question"])
        assertEquals(4, report["source_choices"])
        assertEquals("1", report["error_type"])
    }
}
