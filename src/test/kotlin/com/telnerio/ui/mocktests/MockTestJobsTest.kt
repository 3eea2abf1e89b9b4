/*
 * Runs the mock-test screens under Robolectric against the backend harness of BackendTest, as a
 * signed-in student. takePaper811 walks the whole take flow: it opens the paper list, starts paper
 * 811, answers four questions through the page bridge, submits and confirms. It keeps the intent
 * started after submitting, so a later call returns that intent without taking the paper again.
 * The result, review and report tests first call it, because they need a submitted attempt of
 * paper 811. Each test checks the rows of the screen's `list` RecyclerView, the intents a screen
 * starts and the reports recorded in `state`.
 */
package com.telnerio.ui.mocktests

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.ui.mocktests.analyse.MockTestResultActivity
import com.telnerio.ui.mocktests.review.MockTestReviewActivity
import com.telnerio.ui.mocktests.taketest.AttemptMockTestActivity
import com.telnerio.ui.mocktests.testlist.MockTestsListActivity
import com.telnerio.ui.mocktests.testpaperlist.MockTestPaperListActivity
import com.telnerio.ui.testseries.callPage
import com.telnerio.ui.testseries.click
import com.telnerio.ui.testseries.open
import com.telnerio.ui.testseries.row
import com.telnerio.ui.testseries.shownQuestion
import com.telnerio.ui.testseries.startPaper
import com.telnerio.ui.testseries.started
import com.telnerio.ui.testseries.viewWithText
import `in`.dravitra.TelneRio.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import testing.confirm
import testing.fragmentView
import testing.pageFinished
import testing.waitUntil

/** Jobs 50-54: mock-test papers of a class (as the dashboard opens them), mock tests of a category, taking one, its result and review. */
@RunWith(RobolectricTestRunner::class)
class MockTestJobsTest : BackendTest() {

    /**
     * Runs before each test, so every screen is opened as the signed-in student.
     */
    @Before
    fun signIn() = signIn(student)

    /**
     * The field sits in the companion rather than on the test object because JUnit creates a new
     * test instance for each test method, so an instance field would start out null in every test.
     */
    companion object {
        /** What the take screen opened once paper 811 was submitted (once per stand-in). */
        private var afterSubmit: Intent? = null
    }

    /** Takes paper 811 from the class's papers: section 1 right (option, numeric), section 2 one right and one wrong (-0.25). */
    private fun takePaper811(): Intent = afterSubmit ?: run {
        // Opens the paper list with categoryId 10, the same value job50 later expects on the
        // subscription intent.
        val list = open(MockTestPaperListActivity::class.java, "categoryId", 10)
        val rows = list.fragmentView().findViewById<RecyclerView>(R.id.list)
        // Waits for at least two rows, so the list has loaded before any row is looked up.
        waitUntil("the papers") { rows.adapter!!.itemCount >= 2 }
        click(row(rows, "Mathematics Mock Test 1"))
        val start = list.started()
        assertEquals(811, start.getIntExtra("testpaperId", 0))
        // Builds the take screen from the intent the list started, so it receives exactly the
        // extras the list put in.
        val take = Robolectric.buildActivity(AttemptMockTestActivity::class.java, start).setup().get()
        val view = take.fragmentView()
        val web = startPaper(take, 2)
        // Each answer goes to the question on show, and btn_next moves on, so the order of calls
        // decides which answer lands on which question: option 0, numeric "9", option 0, then
        // option 1.
        callPage(web, "onSelectOption", 0)
        click(view.findViewById(R.id.btn_next))
        callPage(web, "getNumericalAnswer", "9")
        click(view.findViewById(R.id.btn_next))
        // Checks that two taps on next have reached the third question before it is answered, so a
        // missed step fails here and not later in the score.
        assertTrue(shownQuestion(web).contains("Sum of zeroes"))
        callPage(web, "onSelectOption", 0)
        click(view.findViewById(R.id.btn_next))
        callPage(web, "onSelectOption", 1)
        // The fourth question is answered and submitted without another next, because it is the
        // last one.
        click(view.findViewById(R.id.btn_submit))
        confirm()
        // peekNextStartedActivity leaves the intent queued, so the started() call below can still
        // take it.
        waitUntil("the paper list") { shadowOf(take).peekNextStartedActivity() != null }
        // The intent is stored before it is returned, so the next call of takePaper811 skips the
        // whole flow.
        take.started().also { afterSubmit = it }
    }

    /**
     * Paper 811 must be attempted first, or Mock Test 1 would not open its result.
     */
    @Test
    fun job50_paidPapersGoToSubscriptionAttemptedOnesToTheirResult() {
        takePaper811()
        val list = open(MockTestPaperListActivity::class.java, "categoryId", 10)
        val rows = list.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the papers") { rows.adapter!!.itemCount >= 2 }
        click(row(rows, "Mathematics Mock Test 2"))
        val subscribe = list.started()
        assertEquals("com.telnerio.ui.subscription.SubscriptionActivity", subscribe.component!!.className)
        // The category goes in as a Serializable extra, so it is read back with
        // getSerializableExtra and compared with a boxed 10.
        assertEquals(10, subscribe.getSerializableExtra("categoryId"))
        click(row(rows, "Mathematics Mock Test 1"))
        val result = list.started()
        assertEquals(MockTestResultActivity::class.java.name, result.component!!.className)
        // The result screen gets the paper id as the String "811", while the take and review
        // screens get it as an Int.
        assertEquals("811", result.getStringExtra("testpaperId"))
    }

    @Test
    fun job51_mockTestsOfACategory() {
        // Category 101 lists the mock tests, and tapping one opens that test's own paper list.
        val list = open(MockTestsListActivity::class.java, "categoryId", 101)
        val rows = list.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the mock tests") { rows.adapter!!.itemCount > 1 }
        click(row(rows, "Mathematics Mock Tests"))
        val papers = list.started()
        assertEquals(MockTestPaperListActivity::class.java.name, papers.component!!.className)
        // extras.get reads the value without forcing a type; the tapped row carries 801, not the
        // 101 the list was opened with.
        assertEquals(801, papers.extras!!.get("categoryId"))
        // Builds the paper list from the tapped intent, as the system would start it.
        val tapped = Robolectric.buildActivity(MockTestPaperListActivity::class.java, papers).setup().get()
        val paperRows = tapped.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the test's papers") { paperRows.adapter!!.itemCount >= 2 }
        // Finding the Mock Test 2 row is the check that the papers of category 801 are shown.
        row(paperRows, "Mathematics Mock Test 2")
    }

    @Test
    fun job52_timeUpSubmitsWithoutAsking() {
        // Paper 821 is taken without the paper list; only its first question is answered, and
        // nothing is submitted by hand.
        val take = open(AttemptMockTestActivity::class.java, "testpaperId", 821)
        val web = startPaper(take, 2)
        callPage(web, "onSelectOption", 0)
        // Moves Robolectric's main-looper clock six minutes ahead, so any timer due within that
        // time fires and submits without a confirm dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        waitUntil("the paper list") { shadowOf(take).peekNextStartedActivity() != null }
        // After the timed submit the take screen opens the paper list of category 102.
        assertEquals(102, take.started().getIntExtra("categoryId", 0))
        val result = open(MockTestResultActivity::class.java, "testpaperId", "821")
        val rows = result.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the result") { rows.adapter!!.itemCount > 0 }
        // One question was answered and one left blank, so the result shows one correct and one
        // unanswered.
        viewWithText(rows, "1 Correct")
        viewWithText(rows, "1 Unanswered")
    }

    @Test
    fun job52_53_submittedAnswersAreScoredAndShownAsTheResult() {
        // Reuses the saved intent when paper 811 has already been submitted, so it is scored only
        // once.
        val back = takePaper811()
        assertEquals(MockTestPaperListActivity::class.java.name, back.component!!.className)
        // The take screen returns to category 101, not to the category 10 the paper list was
        // opened with.
        assertEquals(101, back.getIntExtra("categoryId", 0))
        val result = open(MockTestResultActivity::class.java, "testpaperId", "811")
        val rows = result.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the result") { rows.adapter!!.itemCount > 0 }
        // Three right answers and one wrong answer from takePaper811 give these two counts.
        viewWithText(rows, "3 Correct")
        viewWithText(rows, "1 Incorrect")
        click(row(rows, "Review Questions"))
        val review = result.started()
        assertEquals(MockTestReviewActivity::class.java.name, review.component!!.className)
        // The review screen is started with the paper id as an Int.
        assertEquals(811, review.getIntExtra("testpaperId", 0))
    }

    @Test
    fun job54_reportWithoutAnErrorTypeIsNotSent() {
        takePaper811()
        val review = open(MockTestReviewActivity::class.java, "testpaperId", 811)
        pageFinished(review.findViewById(R.id.webView))
        // Waits until the totalQuestion field reads "2", which the test treats as the attempt
        // having loaded.
        waitUntil("the first question") { review.findViewById<TextView>(R.id.totalQuestion).text == "2" }
        click(review.findViewById(R.id.btn_report_question))
        val report = review.supportFragmentManager.findFragmentByTag("MockTestReportQuestionFragment") as DialogFragment
        val dialog = report.requireView()
        val submit = dialog.findViewById<TextView>(R.id.btn_submit)
        // The count is taken before submitting, so any report sent by the click would raise it.
        val reports = state.recorded("reports").size
        // Only the suggestion is filled in; the error-type spinner is left untouched.
        dialog.findViewById<TextView>(R.id.edittext_suggestion).text = "Wrong"
        assertTrue(submit.isEnabled)
        click(submit)
        // The message is searched for in the dialog's own window, since it is drawn there and not
        // in the activity.
        viewWithText(report.dialog!!.window!!.decorView as ViewGroup, "Please Select Error Type")
        // The dialog stays added, so the user can still pick a type and send again.
        assertTrue(report.isAdded)
        assertEquals(reports, state.recorded("reports").size)
    }

    @Test
    fun job54_reviewWalksTheAnswersAndReportsAQuestion() {
        takePaper811()
        val review = open(MockTestReviewActivity::class.java, "testpaperId", 811)
        val web = review.findViewById<WebView>(R.id.webView)
        pageFinished(web)
        waitUntil("the first question") { review.findViewById<TextView>(R.id.totalQuestion).text == "2" }
        // Two taps on next reach the question that takePaper811 answered third.
        click(review.findViewById(R.id.btn_next))
        click(review.findViewById(R.id.btn_next))
        assertTrue(shownQuestion(web).contains("Sum of zeroes"))
        click(review.findViewById(R.id.btn_report_question))
        val dialog = review.supportFragmentManager.findFragmentByTag("MockTestReportQuestionFragment")!!.requireView()
        val spinner = dialog.findViewById<Spinner>(R.id.mySpinner)
        spinner.setSelection(2)
        // Calls the listener by hand with position and id 2 right after setSelection, so the
        // fragment records the pick without waiting for a layout pass.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.selectedView, 2, 2)
        dialog.findViewById<TextView>(R.id.edittext_suggestion).text = "The explanation skips a step"
        // The count is taken right before submitting, so reports already recorded do not end the
        // wait below.
        val reports = state.recorded("reports").size
        click(dialog.findViewById(R.id.btn_submit))
        waitUntil("the report") { state.recorded("reports").size > reports }
        val report = state.recorded("reports").last()
        assertEquals(9103, report["question"])
        // The error type is sent as the string "2", matching the spinner position picked above.
        assertEquals("2", report["error_type"])
        assertEquals(3, report["source_choices"])
    }
}
