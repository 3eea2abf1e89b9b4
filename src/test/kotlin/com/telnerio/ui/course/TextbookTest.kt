/*
 * Drives the NCERT solution screens and the chapter-wise textbook screens against the test
 * backend, following each started intent into the next activity. The first test walks from book to
 * chapter, exercise and question list, checks which answers carry a visible play button, and
 * checks that tapping one opens the player for that video. The other two raise a report from a
 * question row and read what the backend recorded; the two screens are told apart by the
 * source_choices value they send.
 */
package com.telnerio.ui.course

import android.view.View
import com.telnerio.ui.course.ncert.chapter.TBChapterActivity
import com.telnerio.ui.course.ncert.exercise.TBExerciseActivity
import com.telnerio.ui.course.ncert.questionanswer.TBQuestionAnswerActivity
import com.telnerio.ui.course.textbook.chapter.TextbookChapterActivity
import com.telnerio.ui.course.textbook.question.TextbookQuestionActivity
import com.telnerio.ui.video.player.VideoPlayerActivity
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.shows

/** NCERT solutions (book, chapter, exercise, questions, video), chapter-wise textbook questions, and reporting a question. */
@RunWith(RobolectricTestRunner::class)
class TextbookTest : ContentTest() {
    /**
     * Book id shared by the NCERT chapter list and the chapter-wise screen; the tests expect it to
     * hold the chapter Real Numbers with exercises 1.1 and 1.2.
     */
    private val book = "b00c1a55-0f1e-4c2d-9a3b-101000000001"

    @Test
    fun ncertSolutionsLeadFromBookToAnswersAndTheirVideo() {
        val chapters = open(TBChapterActivity::class.java, "uuid" to book)
        waitFor("chapters") { chapters.shows("Real Numbers") }
        chapters.tapRow("Real Numbers")
        val exercises = follow<TBExerciseActivity>(nextStarted())
        waitFor("exercises") { exercises.shows("Exercise 1.1") }
        exercises.tapRow("Exercise 1.1")
        val answers = follow<TBQuestionAnswerActivity>(nextStarted())
        // finishPages runs only after some page already holds the first question, so the row
        // lookups below find both the Euclid and the composite questions laid out.
        waitFor("questions") { answers.pages().any { "Is 7 × 11 × 13 + 13 composite?" in it } }
        answers.finishPages()
        // The Euclid row's play button is hidden while the composite question's is shown, so only
        // the second answer has a video to open.
        assertFalse(answers.row("Euclid's algorithm").findViewById<View>(R.id.btnPlay).isShown)
        assertTrue(answers.row("Is 7 × 11 × 13 + 13 composite?").findViewById<View>(R.id.btnPlay).isShown)
        answers.tapInRow("Is 7 × 11 × 13 + 13 composite?", R.id.btnPlay)
        // The videoId extra on the started intent must equal the id inside the player's single
        // page, so the id is carried unchanged from the row to the embed address.
        val player = follow<VideoPlayerActivity>(nextStarted().also { assertEquals("dQw4w9WgXcQ", it.getStringExtra("videoId")) })
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", player.pages().single())
    }

    @Test
    fun aReportFromTheNcertScreenReachesTheBackend() {
        // Opens the answer list straight from an exercise id, skipping the chapter and exercise
        // screens.
        val answers = open(TBQuestionAnswerActivity::class.java, "exerciseId" to "e00c1a55-0f1e-4c2d-9a3b-101110000001")
        waitFor("questions") { answers.pages().any { "Euclid's algorithm" in it } }
        answers.finishPages()
        answers.tapInRow("Euclid's algorithm", R.id.btn_report_question)
        report(answers, "TBReportQuestionFragment", "HCF is 45, the working skips a step")
        waitFor("reply") { answers.shows("Thank you. We will check this question.") }
        // user_id and extra_data are left out of the comparison, so only the question id 9801, the
        // typed comment, error_type "2" and source_choices 1 must match exactly; any extra key in
        // the recorded report fails the test.
        assertEquals(mapOf("question" to 9801, "comment" to "HCF is 45, the working skips a step", "error_type" to "2", "source_choices" to 1),
            state.recorded("reports").last().filterKeys { it != "user_id" && it != "extra_data" })
    }

    @Test
    fun chapterWiseTextbookQuestionsOpenAndTakeReports() {
        val chapter = open(TextbookChapterActivity::class.java, "categoryId" to 1011, "bookId" to book)
        waitFor("exercises") { chapter.shows("Exercise 1.2") }
        chapter.tapRow("Exercise 1.2")
        val questions = follow<TextbookQuestionActivity>(nextStarted())
        waitFor("questions") { questions.pages().any { "Express" in it } }
        questions.finishPages()
        questions.tapInRow("Express", R.id.btn_report_question)
        report(questions, "TextbookQuestionReportDialog", "Typo in the question")
        waitFor("reply") { questions.shows("Thank you. We will check this question.") }
        // The chapter-wise screen reports with source_choices 2, where the NCERT screen above
        // sends 1.
        assertEquals(2, state.recorded("reports").last()["source_choices"])
    }
}
