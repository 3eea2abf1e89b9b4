package com.telnerio.ui.reportcard

import androidx.recyclerview.widget.RecyclerView
import com.telnerio.ui.reportcard.subject.SubjectReportCardActivity
import com.telnerio.ui.testseries.click
import com.telnerio.ui.testseries.fragmentView
import com.telnerio.ui.testseries.open
import com.telnerio.ui.testseries.row
import com.telnerio.ui.testseries.signInStudent
import com.telnerio.ui.testseries.started
import com.telnerio.ui.testseries.viewWithText
import com.telnerio.ui.testseries.waitUntil
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTest

/** Jobs 55-56: the class report card and a subject's report card. */
@RunWith(RobolectricTestRunner::class)
class ReportCardJobsTest : BackendTest() {

    @Before
    fun signIn() = signInStudent()

    @Test
    fun job55_classReportCardOpensASubjectsCard() {
        val card = open(ReportCardActivity::class.java, "categoryId", 10)
        val rows = card.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the report card") { rows.adapter!!.itemCount > 5 }
        viewWithText(rows, "0 / 9")
        viewWithText(rows, "Weekly Maths Series")
        click(row(rows, "Science"))
        val subject = card.started()
        assertEquals(SubjectReportCardActivity::class.java.name, subject.component!!.className)
        assertEquals(102, subject.getIntExtra("categoryId", 0))
    }

    @Test
    fun job56_subjectReportCard() {
        val card = open(SubjectReportCardActivity::class.java, "categoryId", 101)
        val rows = card.fragmentView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the report card") { rows.adapter!!.itemCount > 3 }
        viewWithText(rows, "Mathematics")
        viewWithText(rows, "0 / 7")
    }
}
