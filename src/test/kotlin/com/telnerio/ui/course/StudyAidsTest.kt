/*
 * Robolectric tests of the study-aid screens: revision cards and notes, important and
 * previous-year questions, and the video list and player. These screens render their content as
 * HTML or as javascript: calls into web views, so most checks read what was loaded through pageOf
 * and pages. The previous-year test subscribes first so it can report a question through the
 * shared report-dialog helper.
 */
package com.telnerio.ui.course

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.telnerio.core.mathlib.MathView
import com.telnerio.ui.flashcard.revisioncards.RevisionCardsActivity
import com.telnerio.ui.flashcard.revisionnotes.RevisionNotesActivity
import com.telnerio.ui.importantquestions.ImportantQuestionsActivity
import com.telnerio.ui.previousyearquestion.PreviousYearQuestionActivity
import com.telnerio.ui.video.list.VideoListActivity
import com.telnerio.ui.video.player.VideoPlayerActivity
import `in`.dravitra.TelneRio.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.all
import testing.shows
import java.util.Base64

/** Revision cards and notes, important and previous-year questions, the video library and the player. */
@RunWith(RobolectricTestRunner::class)
class StudyAidsTest : ContentTest() {

    @Test
    fun revisionCardsShowAListAndThenOneCardAtATime() {
        val a = open(RevisionCardsActivity::class.java, "categoryId" to 1011)
        // Before finishPages, only the bundled asset is loaded; the cards are sent once the page
        // reports it has finished.
        assertEquals(listOf("file:///android_asset/revision_cards.html"), a.all().filter { it.id == R.id.webView }.map { pageOf(it) })
        a.finishPages()
        waitFor("list") { a.shows("Euclid's division lemma") && a.shows("Fundamental theorem of arithmetic") }
        // The mode button switches from the list to one card at a time.
        a.findViewById<View>(R.id.btn_mode).performClick()
        assertEquals("State Euclid's division lemma.", a.card())
        a.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("HCF × LCM of two numbers equals?", a.card())
        // After one Next the screen shows card 2 of 2.
        assertEquals("2", a.findViewById<TextView>(R.id.currentQuestion).text.toString())
        assertEquals("2", a.findViewById<TextView>(R.id.totalQuestion).text.toString())
    }

    /** The text the card page was last told to show, decoded as the page does (Base64, then a JSON string). */
    private fun android.app.Activity.card(): String {
        // MathView is also a WebView, so it is excluded to reach the card page.
        val url = pageOf(all().first { it is WebView && it !is MathView })!!
        // Wrapping the decoded text in brackets lets JSONArray parse a bare JSON string, and
        // getString(0) returns it unescaped.
        return JSONArray("[" + String(Base64.getDecoder().decode(url.removePrefix("javascript:showContent('").removeSuffix("');"))) + "]").getString(0)
    }

    @Test
    fun revisionNotesListEachTopicsNotes() {
        val a = open(RevisionNotesActivity::class.java, "categoryId" to 1011)
        waitFor("notes") { a.shows("Fundamental theorem of arithmetic") && a.pages().any { "HCF × LCM" in it } }
    }

    @Test
    fun importantQuestionsShowQuestionsWithWeightage() {
        val a = open(ImportantQuestionsActivity::class.java, "categoryId" to 1011)
        // The weightage appears as a bracketed label inside the question's page.
        waitFor("questions") { a.pages().any { "Prove that √3 is irrational." in it && "[High]" in it } }
        assertTrue(a.pages().any { "HCF of 96 and 404 is" in it })
    }

    @Test
    fun previousYearQuestionsShowTheirYearsAndTakeReports() {
        subscribe()
        val a = open(PreviousYearQuestionActivity::class.java, "categoryId" to 1011)
        // The years a question appeared in are shown comma-separated.
        waitFor("questions") { a.pages().any { "Express 156 as a product of primes." in it && "2019, 2022" in it } }
        a.tapInRow("Express 156", R.id.btn_report_question)
        report(a, "PreviousYearReportQuestionFragment", "Should say prime factorisation")
        waitFor("reply") { a.shows("Thank you. We will check this question.") }
        // The recorded report must carry source choice 6 and the question id 9701.
        assertEquals(6, state.recorded("reports").last()["source_choices"])
        assertEquals(9701, state.recorded("reports").last()["question"])
    }

    @Test
    fun videoLibraryLeadsThroughCategoriesToThePlayer() {
        val subject = open(VideoListActivity::class.java, "categoryId" to 101)
        waitFor("categories") { subject.shows("Polynomials") }
        subject.tapRow("Real Numbers")
        // The subject list passes the chapter id 1011 on as a Serializable Int.
        val chapter = follow<VideoListActivity>(nextStarted().also { assertEquals(1011, it.getSerializableExtra("categoryId")) })
        waitFor("videos") { chapter.shows("Real Numbers in 10 minutes") }
        assertTrue(chapter.shows("10:00"))
        chapter.tapRow("Real Numbers in 10 minutes")
        val player = follow<VideoPlayerActivity>(nextStarted())
        // The player's single web view loads the embed URL for the video.
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", player.pages().single())
    }

    @Test
    fun playerStartsAVideoAtTheGivenSecond() {
        // A ?t=42 suffix on the video id becomes start=42 on the embed URL.
        val player = open(VideoPlayerActivity::class.java, "videoId" to "dQw4w9WgXcQ?t=42")
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ?start=42", player.pages().single())
    }
}
