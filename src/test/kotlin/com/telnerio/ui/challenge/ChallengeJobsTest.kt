/*
 * Robolectric tests of the challenges hub and the challenge-taking screen, run in name order
 * against one shared backend state so later jobs see what earlier ones created. Helpers open the
 * hub, switch its ViewPager to a tab and wait for its list, join a challenge by code, and take a
 * challenge through its WebView questions, review grid and submit. joinAndTake caches the intent
 * opened after submitting in a companion field, so job66 and job67 share one join and submission.
 * Challenge data arrives asynchronously, so every check polls with waitUntil.
 */
package com.telnerio.ui.challenge

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.telnerio.api.model.challenge.ChallengeResult
import com.telnerio.core.ui.list.ItemChallengeResult
import com.telnerio.ui.challenge.test.ChallengeTestActivity
import com.telnerio.ui.practice.callPage
import com.telnerio.ui.practice.choose
import com.telnerio.ui.practice.rowWithText
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemChallenegeResultBinding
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.BackendTest
import testing.confirm
import testing.fragmentView
import testing.pageFinished
import testing.waitUntil

/**
 * Jobs 63-67: the challenges hub (by me, to me, join), a challenge's leaderboard, taking a challenge.
 * One stand-in serves the class: in name order, each job meets the state the earlier ones left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class ChallengeJobsTest : BackendTest() {
    /**
     * A getter, so each use reads the application context current for the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Title of the seeded challenge; rows are located by this text.
     */
    private val seeded = "Number sprint"

    @Before
    fun signIn() = signIn(student)

    private fun hub(): ChallengeActivity = Robolectric.buildActivity(ChallengeActivity::class.java).setup().get()

    /** The list of the hub's tab [tab] (0 By Me, 1 To Me), once the challenge data has arrived. */
    private fun tabList(hub: ChallengeActivity, tab: Int): RecyclerView {
        hub.findViewById<ViewPager>(R.id.viewpager).currentItem = tab
        // Idling the main looper lets the pager attach the selected page's fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The tab index picks the fragment class name from this list, so only tabs 0 and 1 work;
        // tab 2 would throw.
        val page = hub.supportFragmentManager.fragments.first { it.javaClass.simpleName == listOf("ChallengeFragment", "ToMeFragment")[tab] }
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        // The list becomes visible only once its data has loaded, so visibility serves as the
        // ready signal.
        waitUntil("the challenge data") { list.visibility == View.VISIBLE }
        return list
    }

    /** Joins the seeded challenge by its code on the Join tab. */
    private fun join(hub: ChallengeActivity, code: String) {
        // Page 2 of the pager holds the Join form.
        hub.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        hub.findViewById<EditText>(R.id.edit_text_code).setText(code)
        hub.findViewById<View>(R.id.button_accept).performClick()
        // A blank code such as "  " keeps the hub on the Join tab with a toast, so only a
        // non-blank code waits for the move to To Me.
        if (code.isNotBlank()) waitUntil("the To Me tab") { hub.findViewById<ViewPager>(R.id.viewpager).currentItem == 1 }
    }

    /** Takes the challenge from its screen, answering every question with option [pick], and submits. */
    private fun takeChallenge(uuid: String, pick: Int): ChallengeTestActivity {
        val test = Robolectric.buildActivity(ChallengeTestActivity::class.java,
            Intent(context, ChallengeTestActivity::class.java).putExtra("uuid", uuid)).setup().get()
        val view = test.fragmentView()
        val web = view.findViewById<WebView>(R.id.webView)
        // The page must be reported as loaded before questions are pushed to it as javascript:
        // URLs.
        pageFinished(web)
        waitUntil("the questions") { shadowOf(web).lastLoadedUrl.startsWith("javascript:showQuestion") }
        // Assumes three questions: it picks an option on each and presses Next only after the
        // first two (it = 0 and 1).
        repeat(3) {
            callPage(web, "jsObject", "onSelectOption", pick)
            if (it < 2) view.findViewById<View>(R.id.btn_next).performClick()
        }
        // Review opens a grid fragment, and tapping row "1" must jump back to question 1 before
        // the submit.
        view.findViewById<View>(R.id.btn_review).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = test.supportFragmentManager.findFragmentByTag("ChallengeTestReviewFragment")!!.requireView()
        rowWithText(grid.findViewById(R.id.list), "1").performClick()
        waitUntil("the first question again") { view.findViewById<TextView>(R.id.currentQuestion).text == "1" }
        view.findViewById<View>(R.id.btn_submit).performClick()
        // Submit asks for confirmation, and the test screen finishing is the sign that the
        // submission is done.
        confirm()
        waitUntil("the hub") { test.isFinishing }
        return test
    }

    /**
     * Reads the first challenge's uuid from the seed data under tests, then challenges, so it
     * matches what the backend serves.
     */
    private val seededUuid get() = state.seed.getValue("tests")["challenges"].let { (it as List<*>)[0] as Map<*, *> }["uuid"] as String

    @Test
    fun job63_createAChallengeAndSeeItInByMe() {
        val hub = hub()
        val list = tabList(hub, 0)
        rowWithText(list, "Create").findViewById<View>(R.id.createButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Creating with nothing chosen must keep the dialog open and show the required-fields
        // text.
        dialog.findViewById<View>(R.id.createButton).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.requiredText).visibility)

        // Each spinner is filled only after the one above it is chosen, so subjects and then
        // chapters are waited for in turn.
        choose(dialog.findViewById<Spinner>(R.id.challenge_stage), 1)
        waitUntil("the subjects") { dialog.findViewById<Spinner>(R.id.subject).count > 1 }
        choose(dialog.findViewById<Spinner>(R.id.subject), 1)
        waitUntil("the chapters") { dialog.findViewById<Spinner>(R.id.chapter).count > 1 }
        choose(dialog.findViewById<Spinner>(R.id.chapter), 1)
        dialog.findViewById<EditText>(R.id.challenge_name).setText("Friday sprint")
        dialog.findViewById<View>(R.id.createButton).performClick()
        // Both conditions must hold: the dialog is closed and the new name is in the By Me list.
        // runCatching turns a missing row into false.
        waitUntil("the new challenge") { !dialog.isShowing && runCatching { rowWithText(list, "Friday sprint") }.isSuccess }
        // The backend's last recorded challenge must carry the typed name.
        assertEquals("Friday sprint", state.recorded("challenges").last()["challenge_name"])
    }

    @Test
    fun job64_aRecycledAttemptRowShowsResultForAChallengeThatCannotBeTaken() {
        // One inflated row is bound twice to check that rebinding it for a challenge that cannot
        // be taken replaces the Attempt label.
        val binding = ItemChallenegeResultBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))
        val listener = object : ItemChallengeResult.ClickListener {
            override fun onResultClick(result: ChallengeResult) {}
            override fun onShareClick(result: ChallengeResult) {}
        }
        // Only the open argument and the last one, its negation, differ between the two bindings.
        fun challenge(open: Boolean) = ChallengeResult(7000, "", "uuid", "", "", "", "MATH42", seeded, open, "", !open)
        ItemChallengeResult(context, challenge(true), listener).bind(binding, 0)
        assertEquals("Attempt", binding.buttonResult.text.toString())
        ItemChallengeResult(context, challenge(false), listener).bind(binding, 0)
        assertEquals("Result", binding.buttonResult.text.toString())
    }

    @Test
    fun job64_challengesSentToMeArePagedAndCanBeAttempted() {
        val hub = hub()
        val list = tabList(hub, 1)
        // Measuring and laying out at 1080x200 gives the list a viewport, so scrolling 200 pixels
        // can reach its end and load more. Six items is taken as the sign that the second page
        // arrived.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        list.scrollBy(0, 200)
        waitUntil("the second page") { list.adapter!!.itemCount == 6 }

        join(hub, "MATH42")
        waitUntil("the joined challenge") { runCatching { rowWithText(list, seeded) }.isSuccess }
        // Attempt marks a joined challenge not yet taken. Clicking it must start the test screen
        // with the seeded uuid and close the hub.
        rowWithText(list, seeded).findViewById<TextView>(R.id.buttonResult).apply { assertEquals("Attempt", text.toString()) }.performClick()
        val test = shadowOf(hub).nextStartedActivity
        assertEquals(ChallengeTestActivity::class.java.name, test.component!!.className)
        assertEquals(seededUuid, test.getStringExtra("uuid"))
        assertTrue(hub.isFinishing)
    }

    @Test
    fun job65_joinByCodeNeedsACodeAndMovesToToMe() {
        val hub = hub()
        tabList(hub, 0)
        // A blank code must be refused with a toast. The lowercase "math42" must then still move
        // the hub to To Me, because join waits for that.
        join(hub, "  ")
        assertEquals("Please enter Code to accept challenge", ShadowToast.getTextOfLatestToast())
        join(hub, "math42")
    }

    /** Joins and takes the seeded challenge once per stand-in; the screen the submit opened. */
    private fun joinAndTake(): Intent = afterSubmit ?: run {
        // Whichever of job66 and job67 runs first does the join and submission, and the other
        // reuses the cached intent.
        join(hub(), "MATH42")
        shadowOf(takeChallenge(seededUuid, 1)).nextStartedActivity.also { afterSubmit = it }
    }

    @Test
    fun job66_aTakenChallengeShowsItsLeaderboard() {
        joinAndTake()
        val hub = hub()
        val list = tabList(hub, 1)
        // The row's label changes from Attempt once the submission is recorded; runCatching keeps
        // polling while the row is missing.
        waitUntil("the result button") { runCatching { rowWithText(list, seeded).findViewById<TextView>(R.id.buttonResult).text != "Attempt" }.getOrDefault(false) }
        rowWithText(list, seeded).findViewById<View>(R.id.buttonResult).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The result button opens the leaderboard as a tagged fragment inside the hub.
        val board = hub.supportFragmentManager.findFragmentByTag("ChallengeResultFragment")!!.requireView()
        // The one participant is expected at rank 1, with the message card hidden and a matching
        // row in the leaderboard list.
        waitUntil("the leaderboard") { board.findViewById<TextView>(R.id.tvUserIndex).text == "1" }
        assertEquals("Asha Verma", board.findViewById<TextView>(R.id.textViewUsername).text.toString())
        assertEquals(View.GONE, board.findViewById<View>(R.id.messageCard).visibility)
        rowWithText(board.findViewById(R.id.listItem), "Asha Verma")
    }

    @Test
    fun job67_takeAChallengeReviewItsGridAndSubmit() {
        val back = joinAndTake()
        assertEquals(ChallengeActivity::class.java.name, back.component!!.className)
        // Only the CLEAR_TOP bit is compared; any other flags on the intent are masked off.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Confirms the submission reached the backend by matching its recorded request line.
        assertTrue(backend.requests.any { it == "POST /v1/challenge/submit_testpaper/" })
    }

    companion object {
        /**
         * Lives in the companion so it outlasts the new instance JUnit creates for each test;
         * nothing in the class resets it.
         */
        private var afterSubmit: Intent? = null
    }
}
