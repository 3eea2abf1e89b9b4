/*
 * Runs the test-series screens as the seeded student: the category dashboard and its tabs, the
 * series list, and taking and submitting paper 911. It then checks that paper's result, review and
 * leaderboard. submitPaper911 drives the whole attempt and caches the intent the take screen opens
 * afterwards, so each test that needs a scored paper calls it and only the first call submits.
 * Answers are given through callPage on the question web view, with the native buttons pressed
 * between questions. The scores checked afterwards are the ones the backend computed.
 */
package com.telnerio.ui.testseries

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telnerio.ui.testseries.testpaper.TestPaperDashboardActivity
import com.telnerio.ui.testseries.testpaper.TestPaperDashboardPastFragment
import com.telnerio.ui.testseries.testpaper.leaderboard.LeaderBoardActivity
import com.telnerio.ui.testseries.testpaper.result.TestPaperResultActivity
import com.telnerio.ui.testseries.testpaper.review.TestPaperReviewActivity
import com.telnerio.ui.testseries.testpaper.taketest.AttemptTestPaperActivity
import `in`.dravitra.TelneRio.R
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

/** Jobs 44-49: a class's test series, its list, taking a paper, its result, review and leaderboard. */
@RunWith(RobolectricTestRunner::class)
class TestSeriesJobsTest : BackendTest() {

    /**
     * Each test signs in, including the ones that reuse a paper already submitted.
     */
    @Before
    fun signIn() = signIn(student)

    companion object {
        /** What the take screen opened once paper 911 was submitted (a paper can be submitted once per stand-in). */
        private var afterSubmit: Intent? = null
    }

    /** Takes paper 911 from its screen: Q1 right, Q2 picked then cleared, Q3 numeric right (2 x 4 of 12 marks). */
    private fun submitPaper911(): Intent = afterSubmit ?: run {
        val dashboard = open(TestPaperDashboardActivity::class.java, "categoryId", 10)
        val upcoming = dashboard.findViewById<ViewPager>(R.id.viewpager).findViewById<RecyclerView>(R.id.list)
        // Two upcoming papers means the list has loaded.
        waitUntil("the upcoming papers") { upcoming.adapter!!.itemCount == 2 }
        click(viewWithText(upcoming, appContext.getString(R.string.take_test)))
        val start = dashboard.started()
        assertEquals("911", start.getStringExtra("testpaperId"))
        // The attempt screen is built from the dashboard's intent, so it keeps the paper id as a
        // string extra.
        val take = Robolectric.buildActivity(AttemptTestPaperActivity::class.java, start).setup().get()
        val view = take.fragmentView()
        val web = startPaper(take, 3)
        assertTrue(shownQuestion(web).contains("decimal expansion of 7/8"))
        // Question 1 gets option 0, the right one.
        callPage(web, "onSelectOption", 0)
        click(view.findViewById(R.id.btn_next))
        callPage(web, "onSelectOption", 1)
        // Question 2 has option 1 picked and then cleared, which leaves it unanswered.
        callPage(web, "onUnSelectOption", 1)
        click(view.findViewById(R.id.btn_next))
        // Question 3 takes the numeric answer 7.
        callPage(web, "getNumericalAnswer", "7")
        click(view.findViewById(R.id.btn_review))
        val status = take.supportFragmentManager.findFragmentByTag("AttemptTestSeriesReviewFragment")!!.requireView()
        val grid = status.findViewById<RecyclerView>(R.id.list)
        // The status grid colours question 1 (answered) green and question 2 (cleared) blue.
        // createdFromResId tells which drawable each row got.
        assertEquals(R.drawable.ic_circle_green, shadowOf(row(grid, "1").background).createdFromResId)
        assertEquals(R.drawable.ic_circle_blue, shadowOf(row(grid, "2").background).createdFromResId)
        click(status.findViewById(R.id.btnSubmitQuiz))
        confirm()
        waitUntil("the dashboard") { shadowOf(take).peekNextStartedActivity() != null }
        // started() takes the intent the take screen opened. Keeping it lets later calls return at
        // once.
        take.started().also { afterSubmit = it }
    }

    @Test
    fun job44_dashboardTabsOfferWhatEachPaperAllows() {
        submitPaper911()
        val dashboard = open(TestPaperDashboardActivity::class.java, "categoryId", 10)
        val pager = dashboard.findViewById<ViewPager>(R.id.viewpager)
        // findViewById on the pager returns the first list, which is the upcoming tab's.
        val upcoming = pager.findViewById<RecyclerView>(R.id.list)
        waitUntil("the upcoming papers") { upcoming.adapter!!.itemCount == 2 }
        // With 911 submitted, the upcoming list offers a leaderboard button, and it opens the
        // board for 911.
        click(viewWithText(upcoming, appContext.getString(R.string.leaderboard)))
        val board = dashboard.started()
        assertEquals(LeaderBoardActivity::class.java.name, board.component!!.className)
        assertEquals("911", board.getStringExtra("testpaperId"))
        pager.currentItem = 1
        // The past tab's list has the same id, so it is found through its own fragment.
        val past = dashboard.supportFragmentManager.fragments.first { it is TestPaperDashboardPastFragment }.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the past papers") { past.adapter!!.itemCount == 1 }
        viewWithText(past, "Weekly Maths Test 0")
    }

    @Test
    fun job45_seriesOfACategory() {
        val list = open(TestSeriesListActivity::class.java, "categoryId", 101)
        val rows = list.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the series") { rows.adapter!!.itemCount > 1 }
        click(row(rows, "Weekly Maths Series"))
        val dashboard = list.started()
        assertEquals(TestPaperDashboardActivity::class.java.name, dashboard.component!!.className)
        // extras.get returns the boxed value, so the category must have been put as an Int 901.
        assertEquals(901, dashboard.extras!!.get("categoryId"))
        val upcoming = Robolectric.buildActivity(TestPaperDashboardActivity::class.java, dashboard).setup().get()
            .findViewById<ViewPager>(R.id.viewpager).findViewById<RecyclerView>(R.id.list)
        waitUntil("the series' papers") { upcoming.adapter!!.itemCount == 2 }
        viewWithText(upcoming, "Weekly Maths Test 1", part = true)
    }

    @Test
    fun job46_submittedAnswersAreScoredByTheBackend() {
        val back = submitPaper911()
        assertEquals(TestPaperDashboardActivity::class.java.name, back.component!!.className)
        // After submitting, the take screen returns to the dashboard of category 101.
        assertEquals(101, back.getIntExtra("categoryId", 0))
        val board = open(LeaderBoardActivity::class.java, "testpaperId", "911")
        val rows = board.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the leaderboard") { rows.adapter!!.itemCount == 2 }
        // Two of three questions right at 4 marks each give 8 of 12 marks: 8 / 12 = 0.6667, shown
        // as 66.67%.
        viewWithText(rows, "66.67%", part = true)
    }

    @Test
    fun job46_userWithoutVerifiedPhoneIsSentToVerifyItFirst() {
        // The student is shared across tests, so the flag is restored in finally even when an
        // assertion fails.
        student.phoneVerified = false
        try {
            val take = open(AttemptTestPaperActivity::class.java, "testpaperId", "911")
            pageFinished(take.fragmentView().findViewById(R.id.webView))
            // Instead of running the test, the screen finishes itself and starts phone
            // verification.
            waitUntil("the phone check") { take.isFinishing }
            val verify = take.started()
            assertEquals("com.telnerio.ui.authentication.phonenumber.PhoneNumberActivity", verify.component!!.className)
            assertEquals("9", verify.getStringExtra("source"))
            // toString accepts the paper id whether it was put as a string or as a number.
            assertEquals("911", verify.extras!!.get("testpaperId").toString())
        } finally {
            student.phoneVerified = true
        }
    }

    @Test
    fun job47_resultShowsTheScoredAnswers() {
        submitPaper911()
        val result = open(TestPaperResultActivity::class.java, "testpaperId", "911")
        val rows = result.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the result") { rows.adapter!!.itemCount > 0 }
        // Q1 and Q3 right and Q2 cleared give 2 correct, 0 incorrect and 1 unanswered.
        viewWithText(rows, "2 Correct")
        viewWithText(rows, "0 Incorrect")
        viewWithText(rows, "1 Unanswered")
    }

    @Test
    fun job48_reviewShowsAnswersAndJumpsFromTheStatusDialog() {
        submitPaper911()
        val review = open(TestPaperReviewActivity::class.java, "testpaperId", "911")
        val web = review.findViewById<WebView>(R.id.webView)
        pageFinished(web)
        // A question total of 3 means the review page has loaded.
        waitUntil("the first question") { review.findViewById<TextView>(R.id.totalQuestion).text == "3" }
        assertTrue(shownQuestion(web).contains("\"isCorrectAnswered\":true"))
        click(review.findViewById(R.id.btn_review))
        val status = review.supportFragmentManager.findFragmentByTag("TestSeriesResultReviewFragment")!!.requireView()
        // Tapping row 3 in the status dialog jumps the review to question 3.
        click(row(status.findViewById(R.id.list), "3"))
        assertEquals("3", review.findViewById<TextView>(R.id.currentQuestion).text.toString())
        // The 7 typed in submitPaper911 is the HCF of 14 and 21.
        assertTrue(shownQuestion(web).contains("HCF of 14 and 21"))
    }

    @Test
    fun job49_leaderboardRanksByTheBackendScore() {
        submitPaper911()
        val board = open(LeaderBoardActivity::class.java, "testpaperId", "911")
        val rows = board.fragmentView().findViewById<RecyclerView>(R.id.list)
        // Two rows means the board holds the student and one other entrant.
        waitUntil("the leaderboard") { rows.adapter!!.itemCount == 2 }
        viewWithText(rows, "Kabir Shah")
        waitUntil("the user's own footer") { board.findViewById<View>(R.id.footer_attempt).isShown }
        assertEquals(View.GONE, board.findViewById<View>(R.id.footer_no_attempt).visibility)
        val first = rows.getChildAt(0) as ViewGroup
        viewWithText(first, student.name)
        // The student tops the board at rank 1.
        viewWithText(first, "1")

        // Paper 913 has no attempt by the student, so the not-attempted footer shows instead.
        val notTaken = open(LeaderBoardActivity::class.java, "testpaperId", "913")
        waitUntil("the footer of a paper not taken") { notTaken.findViewById<View>(R.id.footer_no_attempt).isShown }
        viewWithText(notTaken.findViewById(R.id.footer_no_attempt), notTaken.getString(R.string.leaderboard_not_attempted))
    }
}
