/*
 * Tests the orders screen, its paged transactions tab, the receipt and the subscriptions screen
 * for the seeded shop user. Extra orders are written straight into the backend's state under its
 * lock, so the screens load them like any other. The first test adds enough pending orders to need
 * a second page of transactions, then opens the receipt of the seeded order ORD1001. The second
 * test adds a paid order and follows it through to a subject dashboard.
 */
package com.telnerio.ui.shop

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.ui.course.subject.SubjectDashboardActivity
import com.telnerio.ui.mysubscription.MySubscriptionActivity
import com.telnerio.ui.shop.orders.MyOrdersActivity
import com.telnerio.ui.shop.orders.RecentTransactionFragment
import com.telnerio.ui.shop.receipt.ReceiptActivity
import com.telnerio.ui.testseries.viewWithText
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.shows
import testing.tap
import testing.views
import testing.waitUntil
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OrdersTest : ShopTest() {

    /**
     * Each order belongs to user 1 with a 900.0 total and nothing taken off, and it expires 30
     * days after the test runs.
     */
    private fun order(id: String, status: String, planId: Int) = synchronized(state) {
        state.orders += mutableMapOf<String, Any?>("order_id" to id, "user_id" to 1, "status" to status, "plan_ids" to listOf(planId),
            "total_price" to 900.0, "coupon_discount" to 0.0, "wallet_amount" to 0.0, "amount_to_be_paid" to 900.0,
            "created_at" to "2026-02-01T10:00:00Z", "expires_at" to Instant.now().plus(30, ChronoUnit.DAYS).toString())
    }

    @Test
    fun ordersAndPagedTransactionsThenTheReceipt() {
        (1..11).forEach { order("ORDP$it", "PENDING", 503) }
        val activity = Robolectric.buildActivity(MyOrdersActivity::class.java).setup().get()
        waitUntil("orders") { activity.shows("ORD1001") }
        assertTrue(activity.shows("Class 10 Mathematics"))

        activity.binding.viewpager.currentItem = 1
        // Built as a lambda so each poll looks the fragment's view up again, since the fragment
        // may not exist yet right after the tab switch.
        val recent = { activity.supportFragmentManager.fragments.filterIsInstance<RecentTransactionFragment>().single().view!! }
        waitUntil("first page of transactions") { views(recent()).any { it is android.widget.TextView && it.text == "ORDP11" } }
        val list = views(recent()).filterIsInstance<RecyclerView>().single()
        waitUntil("second page of transactions") {
            // Each poll scrolls to the last item, which is what lets the list ask for its next
            // page. ORD1001 shows only once that page arrives.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            views(recent()).any { it is android.widget.TextView && it.text == "ORD1001" }
        }

        activity.binding.viewpager.currentItem = 0
        // Back on the orders tab, the invoice link sits in ORD1001's row.
        activity.inRow<View>("ORD1001", R.id.des_invoice).performClick()
        val receiptIntent = nextStarted()!!
        assertEquals(ReceiptActivity::class.java.name, receiptIntent.component!!.className)
        val receipt = Robolectric.buildActivity(ReceiptActivity::class.java, receiptIntent).setup().get()
        waitUntil("receipt") { receipt.shows("Order Id:") }
        assertTrue(receipt.shows("ORD1001") && receipt.shows("Class 10 Mathematics") && receipt.shows("Rs 799.0"))
    }

    @Test
    fun mySubscriptionsAddASubjectToTheDashboardAndOpenIt() {
        // A paid order for plan 503 is what makes a subscription appear on the screen.
        order("ORDS1", "PAID", 503)
        val activity = Robolectric.buildActivity(MySubscriptionActivity::class.java).setup().get()
        waitUntil("subscription") { activity.shows("Olympiad Maths") }
        tap(viewWithText(activity.window.decorView as ViewGroup, "Show subjects"))
        waitUntil("subjects") { activity.findViewById<View>(R.id.btnAdd)?.isShown == true }
        activity.findViewById<View>(R.id.btnAdd).performClick()
        // Adding is done once the backend user's extra subjects hold 301. The lock guards the read
        // against the app's requests.
        waitUntil("added") { synchronized(state) { 301 in user.extraSubjects } }

        activity.findViewById<View>(R.id.tvView).performClick()
        val open = nextStarted()!!
        assertEquals(SubjectDashboardActivity::class.java.name, open.component!!.className)
        // The view button opens the dashboard of the subject just added.
        assertEquals(301, open.getIntExtra("subjectId", 0))
    }
}
