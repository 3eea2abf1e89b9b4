/*
 * Checks the class report card and a subject's report card against an attempt the student makes on
 * mock paper 821. Setup signs the student in before every test, but it takes and submits the paper
 * only once. A flag in the companion lets later tests reuse the attempt already recorded. The
 * first test follows the Science row from the class card to the subject card, and the second test
 * opens that subject card directly.
 */
package com.telnerio.ui.reportcard

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.ui.mocktests.taketest.AttemptMockTestActivity
import com.telnerio.ui.reportcard.subject.SubjectReportCardActivity
import com.telnerio.ui.testseries.callPage
import com.telnerio.ui.testseries.click
import com.telnerio.ui.testseries.open
import com.telnerio.ui.testseries.row
import com.telnerio.ui.testseries.startPaper
import com.telnerio.ui.testseries.viewWithText
import com.telnerio.ui.testseries.started
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import testing.confirm
import testing.fragmentView
import testing.waitUntil

/** Jobs 55-56: the class report card and a subject's report card, after a Science mock test (2 of 2 right). */
@RunWith(RobolectricTestRunner::class)
class ReportCardJobsTest : BackendTest() {

    companion object {
        /**
         * Lives in the companion, so it outlasts the per-test instance JUnit creates, and the
         * paper is not submitted a second time.
         */
        private var taken = false
    }

    @Before
    fun takeScienceMockTest() {
        signIn(student)
        // Signing in comes before the check because each test needs a session, even when the paper
        // is already taken.
        if (taken) return
        val take = open(AttemptMockTestActivity::class.java, "testpaperId", 821)
        val web = startPaper(take, 2)
        // Option 0 on both questions is what gives the 2 of 2 right that both cards later show as
        // 2 / 2.
        callPage(web, "onSelectOption", 0)
        click(take.fragmentView().findViewById<TextView>(R.id.btn_next))
        callPage(web, "onSelectOption", 0)
        click(take.fragmentView().findViewById<TextView>(R.id.btn_submit))
        confirm()
        // The submit is over once the take screen starts its next screen. Peeking leaves that
        // intent queued.
        waitUntil("the submit") { shadowOf(take).peekNextStartedActivity() != null }
        taken = true
    }

    @Test
    fun job55_classReportCardOpensASubjectsCard() {
        val card = open(ReportCardActivity::class.java, "categoryId", 10)
        val rows = card.fragmentView().findViewById<RecyclerView>(R.id.list)
        // More than five rows means the card's rows have loaded.
        waitUntil("the report card") { rows.adapter!!.itemCount > 5 }
        viewWithText(rows, "1 / 9")
        viewWithText(rows, "2 / 2")
        viewWithText(rows, "Weekly Maths Series")
        // ranked among everyone on the series' board (the seeded rival), not among the student's own attempts
        viewWithText(rows, "Rank: 0/1", part = true)
        click(row(rows, "Science"))
        val subject = card.started()
        assertEquals(SubjectReportCardActivity::class.java.name, subject.component!!.className)
        // 102 is the Science subject's category, the one job56 opens directly.
        assertEquals(102, subject.getIntExtra("categoryId", 0))
    }

    @Test
    fun job56_subjectReportCard() {
        val card = open(SubjectReportCardActivity::class.java, "categoryId", 102)
        val rows = card.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the report card") { rows.adapter!!.itemCount > 3 }
        viewWithText(rows, "Science")
        viewWithText(rows, "1 / 2")
        viewWithText(rows, "2 / 2")
    }
}
