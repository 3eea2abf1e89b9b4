/*
 * Checks the home dashboard for a signed-in student or teacher, built with Robolectric against the
 * test backend. Each test starts DashboardActivity through start, reads the RecyclerView inside
 * the fragment at R.id.fragment, clicks rows or header buttons, then inspects the next intent the
 * application recorded as started. opened removes one recorded intent per call, so every click
 * that starts a screen is followed by exactly one opened before the next click. Other tests cover
 * the subjects cache, a teacher's active plan and class list, removing an extra course, the
 * notification prompt, challenge deep links and pressing back twice.
 */
package com.telnerio.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.apputil.CacheEntity
import com.telnerio.api.model.home.TeacherClassList
import com.telnerio.ui.challenge.test.ChallengeTestActivity
import com.telnerio.ui.course.subject.SubjectDashboardActivity
import com.telnerio.ui.home.teacherClass.TeacherReportCardActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.notification.NotificationActivity
import com.telnerio.ui.offline.OfflineContentActivity
import com.telnerio.ui.profile.ProfileActivity
import com.telnerio.ui.profile.SubjectSelectionActivity
import com.telnerio.ui.profile.extrasubject.moduleselection.ModuleSelectionActivity
import com.telnerio.ui.profile.extrasubject.subjectselection.ExtraSubjectSelectionActivity
import com.telnerio.ui.referandearn.ReferAndEarnActivity
import com.telnerio.ui.reportcard.ReportCardActivity
import com.telnerio.ui.shop.addToCart
import com.telnerio.ui.testseries.viewWithText
import com.telnerio.ui.testseries.testpaper.TestPaperDashboardActivity
import com.telnerio.ui.wallet.WalletActivity
import `in`.dravitra.TelneRio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.BackendTest
import testing.rows
import testing.tap
import testing.texts
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class DashboardTest : BackendTest() {
    /**
     * The application is read as CbseGuideApplication so tests can reach its database directly.
     */
    private val app get() = ApplicationProvider.getApplicationContext<CbseGuideApplication>()

    /**
     * setup drives the activity through create, start, resume and visible; when an intent is given
     * it becomes the launch intent, which the deep-link test relies on.
     */
    private fun start(intent: Intent? = null) =
        (if (intent == null) Robolectric.buildActivity(DashboardActivity::class.java)
        else Robolectric.buildActivity(DashboardActivity::class.java, intent)).setup().get()

    /**
     * The !! and requireView fail the test at once if the fragment or its view is missing, rather
     * than returning null.
     */
    private fun DashboardActivity.list(): RecyclerView =
        supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView().findViewById(R.id.list)

    /**
     * Returns and removes the oldest intent recorded as started, or null when none is left.
     */
    private fun opened(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Counts backend requests mentioning student_subjects; an unchanged count across a second
     * start shows the subjects came from the cache.
     */
    private fun subjectRequests() = backend.requests.count { "student_subjects" in it.toString() }

    /** Presses [button] on the user card at the top of the dashboard. */
    private fun DashboardActivity.press(button: Int) = list().rows().first { it.findViewById<View>(button) != null }
        .findViewById<View>(button).performClick()

    @Test
    fun studentSeesSubjectsFromTheApiThenFromTheCacheAndEveryTileOpensItsScreen() {
        signIn(student)
        // One item in the cart, so the cart badge below must read 1.
        addToCart(502)
        val dashboard = start()
        // Waits for both a subject row and the student header's upgrade button; the teacher test
        // waits for btnShow instead.
        waitUntil("subjects and header") {
            dashboard.list().rows().let { rows -> rows.any { "Mathematics" in it.texts() } &&
                rows.any { it.findViewById<View>(R.id.btnUpgrade) != null } }
        }
        // Reads the badge_count view inside a toolbar menu item's action view; the !! fails if the
        // item has no action view.
        val badge = { item: Int -> dashboard.binding.toolbar.root.menu.findItem(item).actionView!!
            .findViewById<TextView>(R.id.badge_count) }
        // The unread badge must equal the number of notifications in the seed.
        waitUntil("badge") { badge(R.id.menuNotification).text == seededNotifications(state).toString() }
        waitUntil("cart badge") { badge(R.id.menuCart).text == "1" }
        // After a started dashboard the freshLogin flag is false.
        assertFalse(AppPreferences.freshLogin)
        waitUntil("featured") { dashboard.list().rows().any { "Exam tips" in it.texts() } }
        val list = dashboard.list()
        list.row("Exam tips").performClick()
        // A featured post opens an intent whose data is the post's own address.
        assertEquals("https://learning-portal.example/blog/exam-tips", opened().dataString)
        // the card is the student's class; its rows are the subjects, and its tiles take the class
        list.row("Mathematics").performClick()
        opened().let {
            assertEquals(SubjectDashboardActivity::class.java.name, it.component!!.className)
            // Mathematics carries subject id 101 into the subject dashboard.
            assertEquals(101, it.getIntExtra("subjectId", 0))
        }
        // Both tiles pass the student's class category as categoryId.
        for ((tile, screen) in listOf(R.string.test_series to TestPaperDashboardActivity::class.java,
                R.string.add_remove_subject to SubjectSelectionActivity::class.java)) {
            list.row(app.getString(tile)).performClick()
            opened().let {
                assertEquals(screen.name, it.component!!.className)
                assertEquals(student.classCategory, it.getIntExtra("categoryId", 0))
            }
        }
        list.row(app.getString(R.string.offline_content)).performClick()
        assertEquals(OfflineContentActivity::class.java.name, opened().component!!.className)
        // The menu handler is called directly with a RoboMenuItem, without touching the toolbar
        // view.
        dashboard.onMenuItemSelected(0, RoboMenuItem(R.id.menuNotification))
        assertEquals(NotificationActivity::class.java.name, opened().component!!.className)
        // These cards only need to start the right screen; no extras are checked.
        for ((card, screen) in listOf(R.string.refer_and_earn to ReferAndEarnActivity::class.java,
                R.string.wallet to WalletActivity::class.java, R.string.homework_help to HomeworkHelpActivity::class.java)) {
            list.row(app.getString(card)).performClick()
            assertEquals(screen.name, opened().component!!.className)
        }
        dashboard.press(R.id.btn_class_details)
        assertEquals(ProfileActivity::class.java.name, opened().component!!.className)
        dashboard.press(R.id.btn_result)
        opened().let {
            assertEquals(ReportCardActivity::class.java.name, it.component!!.className)
            assertEquals(student.classCategory, it.getIntExtra("categoryId", 0))
        }

        // A later start reads the subjects cached by the first one.
        val requests = subjectRequests()
        // The second activity runs in the same test, so it shares the database the first start
        // filled.
        val again = start()
        waitUntil("cached subjects") { again.list().rows().any { "Mathematics" in it.texts() } }
        // Equal counts mean the second start made no student_subjects request.
        assertEquals(requests, subjectRequests())
    }

    @Test
    fun unreadableCachedSubjectsAreFetchedAgain() {
        signIn(student)
        // Cleared before start; the entry inserted next under StudentSubjectKey holds text that is
        // not JSON, and Mathematics must still appear, so the subjects have to be fetched again.
        AppPreferences.freshLogin = false
        // Run on Dispatchers.IO because Room refuses database access on the main thread by
        // default.
        runBlocking(Dispatchers.IO) { app.database.cacheDao().insertCacheEntity(CacheEntity("StudentSubjectKey", "not json")) }
        val dashboard = start()
        waitUntil("subjects") { dashboard.list().rows().any { "Mathematics" in it.texts() } }
    }

    @Test
    fun teacherWithAPlanSeesMySubscriptionAndTheResultButtonOpensTheClassList() {
        // A PAID order far from expiry, with no plan ids, gives the teacher a current plan, so the
        // header shows btnShow instead of an upgrade button.
        state.orders += mutableMapOf<String, Any?>("order_id" to "T1", "user_id" to teacher.id, "status" to "PAID",
            "expires_at" to "2099-01-01T00:00:00Z", "plan_ids" to listOf<Int>())
        signIn(teacher)
        val dashboard = start()
        waitUntil("teacher subjects and header") {
            dashboard.list().rows().let { rows -> rows.any { "Mathematics" in it.texts() } &&
                rows.any { it.findViewById<View>(R.id.btnShow) != null } }
        }
        // the resources: the dashboard's own Test Generator card, then the seed's
        waitUntil("resources") { dashboard.list().rows().any { "Worksheet maker" in it.texts() } }
        // Exactly one Test Generator row: the dashboard's own card is not repeated among the
        // seeded resources.
        assertEquals(1, dashboard.list().rows().count { "Test Generator" in it.texts() })
        dashboard.press(R.id.btn_result)
        val intent = opened()
        assertEquals(TeacherReportCardActivity::class.java.name, intent.component!!.className)
        // getParcelableExtra with a String key only is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val classes = intent.getParcelableExtra<TeacherClassList>("classList")!!.classes!!
        // The class list handed to the report card holds only class 10.
        assertEquals(listOf(10), classes.map { it.id })
    }

    @Test
    fun removingAnExtraCourseReloadsTheSubjects() {
        // The extra subject is added before sign-in, so the first load already shows the Olympiad
        // course with its Remove button.
        student.extraSubjects += 301
        signIn(student)
        val dashboard = start()
        val course = { dashboard.list().rows().filter { "Olympiad" in it.texts() } }
        waitUntil("extra course") { course().any { "Remove" in it.texts() } }
        // the course's own card: its class's subjects to choose from
        dashboard.list().rows().last { app.getString(R.string.add_remove_subject) in it.texts() }.performClick()
        opened().let {
            assertEquals(ExtraSubjectSelectionActivity::class.java.name, it.component!!.className)
            assertEquals(30, it.getIntExtra("categoryId", 0))
        }
        // Add Additional Courses opens the module list
        tap(viewWithText(dashboard.list(), "ADD"))
        assertEquals(ModuleSelectionActivity::class.java.name, opened().component!!.className)
        // The parent of the course title is its card, so Remove is looked up only inside that
        // card.
        val card = viewWithText(dashboard.list(), "Olympiad Maths Olympiad").parent as ViewGroup
        tap(viewWithText(card, "Remove"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("course removed") { course().isEmpty() }
        assertTrue(student.extraSubjects.isEmpty())
    }

    @Test
    fun notificationQuestionAnsweredNoIsNotAskedAgain() {
        signIn(student)
        // No stored token makes start show the enable-notifications dialog; answering no stores an
        // empty string, which keeps the question from being asked again.
        AppPreferences.firebaseToken = null
        start()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_no_notEnable).performClick()
        assertEquals("", AppPreferences.firebaseToken)
    }

    @Test
    fun challengeLinkOpensTheChallengeTest() {
        signIn(student)
        // With and without a trailing slash, the last path segment becomes the uuid extra: ab12
        // here, cd34 below.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://studyportal.example/share/challenge/testpaper/ab12/")))
        val intent = opened()
        assertEquals(ChallengeTestActivity::class.java.name, intent.component!!.className)
        assertEquals("ab12", intent.getStringExtra("uuid"))
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://studyportal.example/share/challenge/testpaper/cd34")))
        assertEquals("cd34", opened().getStringExtra("uuid"))
    }

    @Test
    fun backTwiceExits() {
        signIn(student)
        val dashboard = start()
        // The first back only shows a toast; the second one finishes the activity.
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertFalse(dashboard.isFinishing)
        assertEquals("Please press BACK again to exit", ShadowToast.getTextOfLatestToast())
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }
}
