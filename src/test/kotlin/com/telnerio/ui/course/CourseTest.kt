/*
 * Robolectric tests of the course screens: the subject dashboard, the chapter picker for each
 * content kind, a chapter's content list with PDF download, the content page and previous-year
 * papers. Each test opens a screen with the extras its callers use, waits for the asynchronously
 * loaded data to show, then taps rows or buttons and checks the intent the app starts next. Paid
 * access exists only while subscribe() has added a paid order, which is removed after each test.
 * This lets one test compare the locked and unlocked views of the same chapter.
 */
package com.telnerio.ui.course

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.telnerio.ui.course.chapter.ChapterDashboardActivity
import com.telnerio.ui.course.content.ContentViewActivity
import com.telnerio.ui.course.contenttype.ChapterContentTypeActivity
import com.telnerio.ui.course.subject.SubjectDashboardActivity
import com.telnerio.ui.importantquestions.ImportantQuestionsActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import `in`.dravitra.TelneRio.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.shows
import java.io.File
import java.util.Base64

/** Subject dashboard, chapter picker, a chapter's content and its PDFs, content pages and previous-year papers. */
@RunWith(RobolectricTestRunner::class)
class CourseTest : ContentTest() {

    @Test
    fun subjectDashboardOffersThePlanAndOpensEachResource() {
        // The subject id goes in as an Int. The dashboard passes it on as a Serializable Int to
        // the subscription screen and as the String "101" to the chapter picker.
        val a = open(SubjectDashboardActivity::class.java, "subjectId" to 101)
        waitFor("resources") { a.shows("Revision notes") }
        assertEquals("Mathematics", a.supportActionBar?.title)
        assertTrue(a.shows("NCERT Mathematics Class 10"))
        // the plan unlocks the paid chapter's important question; the free chapter's two are open already
        assertTrue(a.shows(" 1 Important Questions"))
        a.findViewById<View>(R.id.btn_subscribe).performClick()
        nextStarted().let {
            assertEquals(SubscriptionActivity::class.java.name, it.component?.className)
            assertEquals(101, it.getSerializableExtra("categoryId"))
        }
        // The Revision notes row leads to the picker with the flash-card content type name.
        a.tapRow("Revision notes")
        nextStarted().let {
            assertEquals(ChapterDashboardActivity::class.java.name, it.component?.className)
            assertEquals("101", it.getStringExtra("categoryId"))
            assertEquals("flash-card", it.getStringExtra("contentTypeName"))
        }
    }

    @Test
    fun chapterPickersListTheChaptersHoldingTheirKindAndKeepPaidOnesLocked() {
        val a = open(ChapterDashboardActivity::class.java, "categoryId" to "101", "contentTypeId" to "0", "contentTypeName" to "important-questions")
        waitFor("chapters") { a.shows("Polynomials") }
        // Polynomials is locked without a plan, so its row opens the subscription screen. Real
        // Numbers opens its questions with chapter id 1011.
        a.tapRow("Polynomials")
        assertEquals(SubscriptionActivity::class.java.name, nextStarted().component?.className)
        a.tapRow("Real Numbers")
        nextStarted().let {
            assertEquals(ImportantQuestionsActivity::class.java.name, it.component?.className)
            assertEquals(1011, it.getSerializableExtra("categoryId"))
        }
        // each picker lists the chapters that hold its kind of content
        val cards = open(ChapterDashboardActivity::class.java, "categoryId" to "102", "contentTypeId" to "0", "contentTypeName" to "flash-card")
        waitFor("chapters with cards") { cards.shows("Chemical Reactions and Equations") }
        assertFalse(cards.shows("Life Processes"))
        val papers = open(ChapterDashboardActivity::class.java, "categoryId" to "101", "contentTypeId" to "6", "contentTypeName" to "test_papers")
        waitFor("chapters with test papers") { papers.shows("Real Numbers") }
        assertFalse(papers.shows("Polynomials"))
        papers.tapRow("Real Numbers")
        // follow builds the screen the started intent names, with that intent's extras, as the
        // system would.
        val list = follow<ChapterContentTypeActivity>(nextStarted())
        waitFor("the test paper") { list.shows("Mathematics test paper 1") }
    }

    @Test
    fun chapterContentDownloadsAPdfIntoTheAppsFilesAndOpensIt() {
        val a = open(ChapterContentTypeActivity::class.java, "categoryId" to 1011, "contentTypeId" to 1)
        waitFor("content") { a.shows("Real Numbers notes") }
        // The chevron asks for confirmation in an AlertDialog, and its positive button starts the
        // download.
        a.tapInRow("Real Numbers notes", R.id.chevron)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Expected path inside the app's external files dir: content/<chapter>/content-<id>.pdf,
        // here chapter 1011 and content 601.
        val file = File(a.getExternalFilesDir(null), "content/1011/content-601.pdf")
        var opened: Intent? = null
        // opened keeps the first started intent once it is seen, because nextStartedActivity
        // removes it from the queue.
        waitFor("download and open") { opened = opened ?: shadowOf(app).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_CHOOSER, opened!!.action)
        // Reading as ISO-8859-1 decodes any byte, so only the PDF header is checked.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    @Test
    fun aContentTypeWithNothingInItClosesItsScreen() {
        // Content type 5 has nothing for chapter 1011, so the screen must finish itself.
        val a = open(ChapterContentTypeActivity::class.java, "categoryId" to 1011, "contentTypeId" to 5)
        waitFor("close") { a.isFinishing }
    }

    @Test
    fun paidPdfsDownloadOnlyWhenTheUserPaid() {
        val locked = open(ChapterContentTypeActivity::class.java, "categoryId" to 1012, "contentTypeId" to 1)
        waitFor("locked row") { locked.shows("Polynomials notes") }
        // A locked row has no download view at all, not just a hidden one.
        assertEquals(null, locked.row("Polynomials notes").findViewById<View>(R.id.download_solution_url))
        locked.tapRow("Polynomials notes")
        assertEquals(SubscriptionActivity::class.java.name, nextStarted().component?.className)
        // With the paid order added, reopening the same chapter must show both the chevron and the
        // download view.
        subscribe()
        val paid = open(ChapterContentTypeActivity::class.java, "categoryId" to 1012, "contentTypeId" to 1)
        waitFor("download row") { paid.shows("Polynomials notes") }
        assertTrue(paid.row("Polynomials notes").findViewById<View>(R.id.chevron).isShown)
        assertTrue(paid.row("Polynomials notes").findViewById<View>(R.id.download_solution_url) != null)
    }

    @Test
    fun contentPageShowsItsHtmlThroughTheContentPage() {
        val a = open(ContentViewActivity::class.java, "contentId" to 601)
        waitFor("content") { a.shows("Real Numbers notes") && a.shows("Download as PDF") }
        // The content page first loads the bundled asset. Only after it is told the page finished
        // does it receive a javascript:showContent call.
        assertTrue(a.pages().contains("file:///android_asset/content.html"))
        a.finishPages()
        // The argument is the text between showContent(' and the next quote. It decodes from
        // Base64 to a JSON object whose data field holds the HTML.
        val shown = a.pages().first { it.startsWith("javascript:showContent('") }.removePrefix("javascript:showContent('").substringBefore("'")
        assertEquals("<h2>Real Numbers</h2><p>Key ideas of the chapter, with worked examples.</p>",
            JSONObject(String(Base64.getDecoder().decode(shown))).getString("data"))
        a.tapInRow("Download as PDF", R.id.download_pdf_card_container)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val file = File(a.getExternalFilesDir(null), "content/1011/content-601.pdf")
        // Done once the file exists and the download card is no longer shown.
        waitFor("download") { file.exists() && !a.shows("Download as PDF") }
    }

    @Test
    fun previousYearPaperShowsCodeAndSetAndLocksItsSolutions() {
        val list = open(ChapterContentTypeActivity::class.java, "categoryId" to 101, "contentTypeId" to 8)
        waitFor("papers") { list.shows("Mathematics 2025 (Delhi) Set 1") }
        list.tapRow("Mathematics 2025 (Delhi) Set 1")
        val a = follow<ContentViewActivity>(nextStarted())
        // The title joins subject, year, set and the paper's code in parentheses.
        waitFor("title") { a.supportActionBar?.title == "Mathematics 2025 Set 1 Question Paper 2025 (30/1/1 Set-1)" }
        waitFor("solutions tab") { a.binding.tabs.tabCount == 2 }
        // For a user without a plan, the solutions tab label carries a suffix after Solutions.
        assertEquals("Solutions \uD83D\uDD12", a.binding.tabs.getTabAt(1)!!.text)
        a.binding.viewpager.currentItem = 1
        // The buy card exists only once the solutions page is built, so the lookup is nullable and
        // compared with == true.
        waitFor("buy card") { a.findViewById<View?>(R.id.btBuySubscription)?.isShown == true }
        a.findViewById<View>(R.id.btBuySubscription).performClick()
        nextStarted().let {
            assertEquals(SubscriptionActivity::class.java.name, it.component?.className)
            assertEquals(101, it.getSerializableExtra("categoryId"))
        }
    }
}
