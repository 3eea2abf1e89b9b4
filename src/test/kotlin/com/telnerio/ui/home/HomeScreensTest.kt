/*
 * Covers the smaller screens reached from the home dashboard, each built with Robolectric while a
 * student is signed in with freshLogin false. Tests wait until backend data reaches the screen,
 * act on it, then check the intent returned by opened, a snackbar text, a file on disk or what the
 * backend state recorded. Some tests change state.seed between two launches of the same screen to
 * check its empty or hidden case. The wallet test shuts the backend down and restarts it in
 * finally, the offline test writes files under the app's external files directory, and the last
 * one feeds a push message to the notification service.
 */
package com.telnerio.ui.home

import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.telnerio.AppPreferences
import com.telnerio.api.model.home.TeacherClassDetail
import com.telnerio.api.model.home.TeacherClassList
import com.telnerio.core.service.notification.FirebaseNotificationService
import com.telnerio.ui.blog.NewAndUpdateActivity
import com.telnerio.ui.contactus.ContactUsActivity
import com.telnerio.ui.home.teacherClass.TeacherReportCardActivity
import com.telnerio.ui.notification.NotificationActivity
import com.telnerio.ui.offline.OfflineContentActivity
import com.telnerio.ui.referandearn.ReferAndEarnActivity
import com.telnerio.ui.reportcard.ReportCardActivity
import com.telnerio.ui.wallet.WalletActivity
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.BackendTest
import testing.rows
import testing.texts
import testing.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest : BackendTest() {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns and removes the oldest intent recorded as started; each click below that starts a
     * screen is read once.
     */
    private fun opened(): Intent = shadowOf(app).nextStartedActivity

    /** The app's share sheets and pickers are choosers: the intent chosen for. */
    @Suppress("DEPRECATION")
    private fun Intent.chosen(): Intent = getParcelableExtra(Intent.EXTRA_INTENT)!!

    /**
     * Looks the snackbar text up from the root view, so any view in the window will do; null when
     * no snackbar is shown.
     */
    private fun View.snackbar(): String? =
        rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Runs before each test, so every screen opens as a returning student.
     */
    @Before
    fun signInStudent() = signIn(student, freshLogin = false)

    @Test
    fun notificationsArePagedAndTheUnreadCountIsReset() {
        // Starting at 3 makes the reset to 0 visible.
        AppPreferences.notificationUnreadCount = 3
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // The stand-in pages by 10; scrolling to the end of page 1 asks for page 2.
        waitUntil("page 1") { list.rows().size == 10 }
        list.scrollToPosition(9)
        // Page 2 must complete the list, so the seed needs more than 10 and at most 20
        // notifications.
        waitUntil("page 2") { list.rows().size == seededNotifications(state) }
        assertEquals(0, AppPreferences.notificationUnreadCount)
        // The last row must be the Welcome to the app notification.
        assertTrue("Welcome to the app" in list.rows().last().texts())

        @Suppress("UNCHECKED_CAST")
        (state.seed.getValue("home") as MutableMap<String, Any?>)["notifications"] = emptyList<Any>()
        val empty = Robolectric.buildActivity(NotificationActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.list)
        waitUntil("no notification") { empty.rows().singleOrNull()?.texts() == app.getString(R.string.no_notification) }
    }

    @Test
    fun contactUsOffersMailWhatsAppAndPhone() {
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // A filled notice means the contact info has loaded.
        waitUntil("contact info") { screen.binding.notice.text.isNotEmpty() }
        screen.binding.email.performClick()
        // Email opens a chooser wrapping a SENDTO intent with exactly one address.
        opened().chosen().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("support@study-portal.example", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        }
        screen.binding.whatsapp.performClick()
        assertTrue(opened().chosen().dataString!!.startsWith("whatsapp://send/?phone=919800000000"))
        // Calling starts a plain dial intent, not a chooser.
        screen.binding.call.performClick()
        opened().let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:+919800000000", it.dataString)
        }

        // Parts the backend leaves out are hidden.
        @Suppress("UNCHECKED_CAST")
        val contact = state.seed.getValue("home")["contact_us"] as MutableMap<String, Any?>
        // WhatsApp disabled with no number and a null phone number hide both buttons, while email
        // stays visible.
        contact["whatsapp"] = mapOf("whatsapp_phone_number" to null, "default_message" to null, "is_enabled" to false)
        contact["phone_number"] = mapOf("phone_number" to null)
        val bare = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        waitUntil("hidden parts") { bare.binding.whatsapp.visibility == View.GONE && bare.binding.call.visibility == View.GONE }
        assertEquals(View.VISIBLE, bare.binding.email.visibility)
    }

    @Test
    fun newsPostsOpenTheirLinkAndTheEndOfTheBlogIsShownAsAnError() {
        val screen = Robolectric.buildActivity(NewAndUpdateActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        waitUntil("posts") { list.rows().isNotEmpty() }
        // Page 2 is past the blog's last page: the host answers 400 and the screen says so.
        waitUntil("error") { screen.binding.coordinatorLayoutNewsUpdate.snackbar() != null }
        // Only page 1's three posts are shown, since page 2 failed.
        assertEquals(3, list.rows().size)
        list.row("How to plan your board exam revision").performClick()
        assertEquals("https://learning-portal.example/blog/revision-plan", opened().dataString)
    }

    @Test
    fun referAndEarnSharesTheInvite() {
        val screen = Robolectric.buildActivity(ReferAndEarnActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // REF1 is the referral code the share text must carry.
        waitUntil("invite") { list.rows().any { "REF1" in it.texts() } }
        list.rows().first { it.findViewById<View>(R.id.btn_share) != null }
            .findViewById<View>(R.id.btn_share).performClick()
        opened().chosen().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("REF1"))
        }
    }

    @Test
    fun walletShowsBalanceAndTransactionsAndTakesACoupon() {
        val screen = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        waitUntil("balance") { list.rows().any { "Wallet balance: Rs 50.0" in it.texts() } }
        // Finds the row holding the coupon button, types the code and clicks; the typed code
        // decides which reply the tests wait for.
        fun apply(code: String) = list.rows().first { it.findViewById<View>(R.id.btn_add_value) != null }.run {
            findViewById<EditText>(R.id.et_coupon_code).setText(code)
            findViewById<View>(R.id.btn_add_value).performClick()
        }
        // An empty code must be refused with the Invalid coupon snackbar.
        apply("")
        waitUntil("empty code refused") { screen.findViewById<View>(R.id.fragment).snackbar() == "Invalid coupon." }
        // WALLET100 adds 100 to the balance: 50 becomes 150, both on screen and on the backend's
        // user.
        apply("WALLET100")
        waitUntil("coupon transaction") { list.rows().any { "Coupon WALLET100" in it.texts() } }
        waitUntil("new balance") { list.rows().any { "Wallet balance: Rs 150.0" in it.texts() } }
        assertEquals(150.0, student.walletBalance, 0.0)
    }

    @Test
    fun walletEndsItsSkeletonWhenTheServerCannotBeReached() {
        // Shut down before the screen is built, so every request fails.
        backend.shutdown()
        try {
            val screen = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
            waitUntil("error shown") { screen.findViewById<View>(R.id.fragment).snackbar() != null }
            // After the failure the skeleton is gone and the list is visible again.
            assertEquals(View.GONE, screen.findViewById<View>(R.id.shimmerFrameLayout).visibility)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.list).visibility)
        } finally {
            // Restarted in finally so later tests reach a live backend even when an assertion
            // fails.
            stopBackend()
            startBackend()
        }
    }

    @Test
    fun offlineContentBrowsesOpensAndDeletes() {
        // The external files directory is the root the offline screen browses.
        val root = app.getExternalFilesDir(null)!!
        File(root, "notes").mkdirs()
        File(root, "notes/maths.pdf").writeText("%PDF-1.4")
        File(root, "syllabus.txt").writeText("syllabus")
        val screen = Robolectric.buildActivity(OfflineContentActivity::class.java).setup().get()
        fun files() = screen.supportFragmentManager.findFragmentById(R.id.container)!!
            .requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)
        // The top level lists the folder notes before the file syllabus.txt.
        assertEquals(listOf("notes", "syllabus.txt"), files().rows().map { it.findViewById<TextView>(R.id.nameTextView).text.toString() })

        files().row("notes").performClick()
        waitUntil("folder opened") { files().rows().any { "maths.pdf" in it.texts() } }
        // The breadcrumb shows the root "/" followed by notes.
        assertEquals(listOf("/", "notes"), screen.findViewById<RecyclerView>(R.id.breadcrumbRecyclerView).rows().map { it.texts() })
        files().row("maths.pdf").performClick()
        // Opening a file starts a chooser wrapping a content URI under the app's authority.
        assertTrue(opened().chosen().dataString!!.startsWith("content://in.dravitra.TelneRio/"))

        files().row("maths.pdf").performLongClick()
        waitUntil("options") { ShadowDialog.getLatestDialog() is AlertDialog }
        // The first option in the long-press dialog leads to a confirmation dialog.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        waitUntil("confirmation") { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE) != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("deleted") { files().rows().isEmpty() }
        // Deleting removes the file from disk and leaves the folder's list empty.
        assertFalse(File(root, "notes/maths.pdf").exists())
        assertEquals("'maths.pdf' deleted successfully.", screen.findViewById<View>(R.id.container).snackbar())
    }

    @Test
    fun teacherClassListOpensTheClassReportCard() {
        // The class list is built here and passed as a parcelable extra, without going through the
        // dashboard.
        val classes = TeacherClassList(listOf(TeacherClassDetail(10, "CBSE Class 10")))
        val screen = Robolectric.buildActivity(TeacherReportCardActivity::class.java,
            Intent(app, TeacherReportCardActivity::class.java).putExtra("classList", classes)).setup().get()
        screen.findViewById<RecyclerView>(R.id.list).row("CBSE Class 10").performClick()
        opened().let {
            assertEquals(ReportCardActivity::class.java.name, it.component!!.className)
            // The class id 10 becomes the report card's categoryId.
            assertEquals(10, it.getIntExtra("categoryId", 0))
        }
    }

    @Test
    fun pushMessageIsShownAndOpensTheDashboard() {
        // Only create is run, and onMessageReceived is called directly with title and body data.
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("title", "New test series").addData("body", "Class 10 mock exam is up").build())
        // single fails if no notification or more than one was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.reminders_notification_channel_id), shown.channelId)
        // android.title is the standard notification title extra.
        assertEquals("New test series", shown.extras.getString("android.title"))
        // Tapping the notification starts DashboardActivity.
        assertEquals(DashboardActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
