/*
 * Exercises the homework help screens: question lists on the All, subject and My tabs, asking,
 * answering, thanking and flagging. openHomeworkHelp signs the student in, starts the activity
 * with no extras and waits until the first page of All questions has settled; openAnswers builds
 * on it to reach one question's answers. Each step takes the intent the current activity started
 * through nextStarted and starts it, and results are confirmed from on-screen texts and from what
 * the backend recorded in its state.
 */
package com.telnerio.ui.homeworkhelp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telnerio.CbseGuideApplication
import com.telnerio.ui.authentication.phonenumber.PhoneNumberActivity
import com.telnerio.ui.homeworkhelp.allquestion.AllQuestionFragment
import com.telnerio.ui.homeworkhelp.answer.AnswerQuestionActivity
import com.telnerio.ui.homeworkhelp.answer.AnswerQuestionFragment
import com.telnerio.ui.homeworkhelp.ask.AskQuestionActivity
import com.telnerio.ui.homeworkhelp.myquestion.MyQuestionFragment
import com.telnerio.ui.homeworkhelp.subject.SubjectFragment
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import testing.rows
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeworkHelpTest : BackendTest() {
    /**
     * Text fragments used to find question rows; lastQuestion only shows up once the second page
     * is loaded.
     */
    private val factors = "6^n can never end with 0"
    private val respiration = "respiration called an exothermic"
    private val zeroPolynomial = "degree of a zero polynomial"
    private val lastQuestion = "Which term of the AP 3, 8, 13"

    /** Homework help as phone verification opens it (no extras): the All and My tabs. */
    private fun openHomeworkHelp(): HomeworkHelpActivity {
        signIn(student)
        // An intent with no extras, as phone verification starts it, gives only the All and My
        // tabs.
        val a = start<HomeworkHelpActivity>(Intent(appContext, HomeworkHelpActivity::class.java))
        waitUntil("all questions") { a.list<AllQuestionFragment>().shows(zeroPolynomial) }
        // the list asks for more while it holds only the ask item, so the first page may come twice: let the
        // second answer land before the test scrolls, or it replaces a second page already shown
        val calls = (appContext as CbseGuideApplication).clientWithAuth.dispatcher
        // runningCallsCount is the OkHttp dispatcher's count of calls in flight on the
        // authenticated client; zero means both first-page answers have come back.
        waitUntil("the first page's answers") { calls.runningCallsCount() == 0 }
        // The pause lets the last response be posted to the main looper, and idle then runs it
        // before the test goes on.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    /** Opens the answers of the question showing [text] from the All tab. */
    private fun openAnswers(text: String): AnswerQuestionActivity {
        val a = openHomeworkHelp()
        a.list<AllQuestionFragment>().row(text).findViewById<View>(R.id.btnAnswer).performClick()
        // Clicking btnAnswer records an AnswerQuestionActivity intent, which is started here.
        return start(nextStarted(a, AnswerQuestionActivity::class.java))
    }

    @Test
    fun browseAllQuestionsBySubjectAndMine() {
        val a = openHomeworkHelp()
        val all = a.list<AllQuestionFragment>()
        assertTrue(all.shows(factors) && all.shows(respiration))
        // Scrolling to the last adapter item makes the list ask for the next page.
        all.scrollToPosition(all.adapter!!.itemCount - 1)
        waitUntil("the second page") { all.shows(lastQuestion) }

        // The row holding a nested recyclerView is the subject chip strip.
        val chips = all.rows().first { it.findViewById<View>(R.id.recyclerView) != null }.findViewById<RecyclerView>(R.id.recyclerView)
        chips.row("Science").performClick()
        waitUntil("Science questions only") { all.shows(respiration) && !all.shows(factors) }

        // Without extras the My tab sits at index 1; opened with a subjectId it moves to index 2,
        // as in the ask test.
        a.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val mine = a.list<MyQuestionFragment>()
        waitUntil("my questions") { mine.shows(respiration) }
        assertFalse(mine.shows(factors) || mine.shows(zeroPolynomial))
    }

    @Test
    fun aUserWithoutPhoneNumberIsSentToPhoneVerification() {
        // A new user with no phone number and class 10; the source extra carries that class as the
        // string "10".
        val user = state.newUser("nophone@example.com", "pass-word-1", null).apply { classCategory = 10 }
        signIn(user)
        val a = start<HomeworkHelpActivity>(Intent(appContext, HomeworkHelpActivity::class.java))
        val next = nextStarted(a, PhoneNumberActivity::class.java)
        assertEquals("10", next.getStringExtra("source"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun askAQuestionAndFindItInMyQuestions() {
        val home = openHomeworkHelp()
        home.list<AllQuestionFragment>().rows()[0].findViewById<View>(R.id.ask_button).performClick()
        val ask = start<AskQuestionActivity>(nextStarted(home, AskQuestionActivity::class.java))
        val spinner = ask.findViewById<Spinner>(R.id.mySpinner)
        // The spinner position is found by its label, so the test does not depend on the order of
        // subjects.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it).toString() == "Mathematics" })
        ask.findViewById<EditText>(R.id.edittext_answer).setText("How is the HCF of 96 and 404 found by Euclid's division?")
        ask.findViewById<View>(R.id.send_button).performClick()

        val back = nextStarted(ask, HomeworkHelpActivity::class.java)
        // The new question's subject, Mathematics with id 101, is sent back as a serializable
        // extra.
        assertEquals(101, back.getSerializableExtra("subjectId"))
        val a = start<HomeworkHelpActivity>(back)
        a.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        waitUntil("the new question in My questions") { a.list<MyQuestionFragment>().shows("HCF of 96 and 404") }
    }

    @Test
    fun aQuestionIsNotSentWithoutTextOrSubject() {
        val home = openHomeworkHelp()
        home.list<AllQuestionFragment>().rows()[0].findViewById<View>(R.id.ask_button).performClick()
        val ask = start<AskQuestionActivity>(nextStarted(home, AskQuestionActivity::class.java))
        // Number of recorded questions before sending, compared below to show nothing was sent.
        val asked = state.recorded("questions").size
        val text = ask.findViewById<EditText>(R.id.edittext_answer)
        // With no text the live send button is hidden and the inactive one is shown.
        assertEquals(View.GONE, ask.findViewById<View>(R.id.send_button).visibility)
        assertEquals(View.VISIBLE, ask.findViewById<View>(R.id.send_button_inactive).visibility)

        text.setText("What is a prime factorisation of 3825?")
        // With text but no subject chosen, sending only shows Please choose subject.
        ask.findViewById<View>(R.id.send_button).performClick()
        waitUntil("the choose-subject message") { "Please choose subject" in ask.window.decorView.texts() }
        assertEquals(asked, state.recorded("questions").size)
    }

    @Test
    fun readAnswersAndWriteOne() {
        val answers = openAnswers(factors)
        val list = answers.list<AnswerQuestionFragment>()
        assertTrue(list.shows(factors) && list.shows("has no factor 5"))

        // The send button stays hidden until an answer is typed.
        assertEquals(View.GONE, answers.findViewById<View>(R.id.send_button).visibility)
        answers.findViewById<EditText>(R.id.edittext_answer).setText("Any power of 6 ends in 6.")
        answers.findViewById<View>(R.id.send_button).performClick()
        val a = start<HomeworkHelpActivity>(nextStarted(answers, HomeworkHelpActivity::class.java))
        // 2 ANSWERS is the existing answer plus the one just written.
        waitUntil("two answers on the subject tab") { a.list<SubjectFragment>().rows().any { factors in it.texts() && "2 ANSWERS" in it.texts() } }
        a.list<SubjectFragment>().row(factors).findViewById<View>(R.id.btnShowAnswer).performClick()
        val again = start<AnswerQuestionActivity>(nextStarted(a, AnswerQuestionActivity::class.java))
        assertTrue(again.list<AnswerQuestionFragment>().shows("Any power of 6 ends in 6."))
    }

    @Test
    fun thankAnAnswer() {
        val thanks = openAnswers(factors).list<AnswerQuestionFragment>().row("has no factor 5").findViewById<TextView>(R.id.txtThanks)
        thanks.performClick()
        // The count changes on screen at once; the wait below checks the backend recorded answer
        // 4101 from this student.
        assertEquals(" THANKS (1)", thanks.text.toString())
        waitUntil("the thanks counted") { state.recorded("thanks").any { it["answer"] == 4101 && it["user_id"] == student.id } }

        // Reopened, the answer shows one thanks and is no longer clickable, so it cannot be
        // thanked twice.
        val shown = openAnswers(factors).list<AnswerQuestionFragment>().row("has no factor 5").findViewById<TextView>(R.id.txtThanks)
        assertEquals(" THANKS (1)", shown.text.toString())
        assertFalse(shown.isClickable)
    }

    @Test
    fun flagAQuestionAndAnAnswer() {
        val answers = openAnswers(factors)
        val list = answers.list<AnswerQuestionFragment>()
        reportFrom(list.row(factors).findViewById(R.id.btnMore))
        // Flagging the question records object_type question with id 4001.
        waitUntil("the question flagged") { state.recorded("flags").any { it["object_type"] == "question" && it["object_id"] == 4001 } }
        waitUntil("the report message") { answers.getString(R.string.report_success) in answers.window.decorView.texts() }

        // the second reply is awaited too, so its message is not shown after this test has ended
        var replies = 0
        // observeForever counts each reply; a reply the LiveData already holds is delivered on
        // registration, so 2 means the second report's reply has arrived.
        ViewModelProvider(answers)[HomeworkHelpViewModel::class.java].reportResponse.observeForever { replies++ }
        reportFrom(list.row("has no factor 5").findViewById(R.id.btnMore))
        // Flagging the answer records object_type answer with id 4101.
        waitUntil("the answer flagged") { state.recorded("flags").any { it["object_type"] == "answer" && it["object_id"] == 4101 } }
        waitUntil("the second report's reply") { replies == 2 }
    }
}
