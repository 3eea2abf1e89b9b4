/*
 * Tests the cart screen of a signed-in shop user against the backend: price rows, payment through
 * the gateway, coupon checks and wallet use. Each test starts from an emptied cart with no coupon
 * or wallet use. The gateway's test flag is reset afterwards, so payments are refused unless a
 * test allows them. The tall screen qualifier keeps every cart row on screen, which the row
 * lookups need because they match only shown views.
 */
package com.telnerio.ui.shop

import android.view.View
import android.widget.EditText
import com.paytm.pgsdk.TransactionManager
import com.telnerio.ui.shop.cart.CartActivity
import com.telnerio.ui.shop.orders.MyOrdersActivity
import `in`.dravitra.TelneRio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.shows
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CartTest : ShopTest() {

    @Before
    fun emptyCart() = resetCart()

    @After
    fun unpaid() {
        TransactionManager.paidForTest = false
    }

    /**
     * Leaves out ORD1001, an order the seeded data already holds, so only orders made by this test
     * are counted. The lock keeps the count from racing the app's requests.
     */
    private fun paidOrders() = synchronized(state) { state.orders.count { it["status"] == "PAID" && it["order_id"] != "ORD1001" } }

    private fun openCart(): CartActivity {
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        // Either line means the cart has loaded, whether or not it holds items.
        waitUntil("cart") { activity.shows("Amount to be paid") || activity.shows("Your cart is empty.") }
        return activity
    }

    private fun CartActivity.toPay(amount: String) =
        waitUntil("to pay $amount") { rowOrNull<android.widget.TextView>("Amount to be paid", R.id.tvPrice)?.text == "₹ $amount" }

    @Test
    fun payingIsRefusedByTheGatewayUnlessPaidThenTheOrderIsVerified() {
        addToCart(502)
        val activity = openCart()
        assertEquals("₹ 799.0", activity.inRow<android.widget.TextView>("Class 10 Mathematics", R.id.tvPrice).text)
        activity.toPay("799.0")

        activity.findViewById<View>(R.id.btn_buy).performClick()
        // With the test flag off the gateway refuses, and no order is marked paid.
        waitUntil("failure message") { activity.shows("Payment failed") }
        assertEquals(0, paidOrders())

        TransactionManager.paidForTest = true
        activity.findViewById<View>(R.id.btn_buy).performClick()
        // Once paid, the order is verified and the app moves on to My Orders, with exactly one new
        // paid order.
        waitUntil("my orders") { nextStarted()?.component?.className == MyOrdersActivity::class.java.name }
        assertEquals(1, paidOrders())
    }

    @Test
    fun removeAnItemEmptiesTheCart() {
        addToCart(502)
        val activity = openCart()
        activity.inRow<View>("Class 10 Mathematics", R.id.btnDelete).performClick()
        waitUntil("empty cart") { activity.shows("Your cart is empty.") }
    }

    @Test
    fun couponsAreCheckedByTheBackendAndRecomputeTheTotal() {
        addToCart(502)
        val activity = openCart()

        fun openCoupons(): EditText {
            activity.findViewById<View>(R.id.btn_apply_coupon).performClick()
            waitUntil("coupon screen") { activity.shows("WELCOME10") && activity.findViewById<View>(R.id.et_coupon_code) != null }
            return activity.findViewById(R.id.et_coupon_code)
        }
        fun applyTyped(code: String) {
            val field = openCoupons()
            // The apply button stays disabled while the field is empty.
            val apply = near(field, R.id.btn_apply_coupon)
            assertFalse(apply.isEnabled)
            field.setText(code)
            apply.performClick()
        }

        applyTyped("OLD50")
        // OLD50 is rejected with a toast, and the total stays at 799.0.
        waitUntil("invalid") { ShadowToast.getTextOfLatestToast() == "Invalid Coupon" }
        activity.toPay("799.0")

        applyTyped("welcome10")
        // The lower-case code is still accepted: 799.0 less a tenth, 79.9, leaves 719.1.
        activity.toPay("719.1")

        activity.findViewById<View>(R.id.btn_remove_coupon).performClick()
        activity.toPay("799.0")

        openCoupons()
        // Picking WELCOME10 from the list applies it the same way typing it does.
        activity.inRow<View>("WELCOME10", R.id.tv_apply_coupon).performClick()
        activity.toPay("719.1")
    }

    @Test
    fun walletBalanceIsTakenOffWhatRemainsToPay() {
        addToCart(502)
        val activity = openCart()
        activity.findViewById<View>(R.id.chkUseWallet).performClick()
        // The wallet takes 50.0 off, turning 799.0 into 749.0. Unticking it puts the 50.0 back.
        activity.toPay("749.0")
        activity.findViewById<View>(R.id.chkUseWallet).performClick()
        activity.toPay("799.0")
    }
}
