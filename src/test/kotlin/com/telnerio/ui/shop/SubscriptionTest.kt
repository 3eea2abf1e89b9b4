/*
 * Tests the subscription screen opened by category or by subscription id. It covers choosing a
 * plan, viewing its stats, buying it into the cart, and reloading plans when the top-level
 * category changes. The backend cart is read back through the app's own client to check what
 * buying put in it.
 */
package com.telnerio.ui.shop

import android.content.Intent
import android.widget.AutoCompleteTextView
import com.telnerio.ui.shop.cart.CartActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.shows
import testing.views
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SubscriptionTest : ShopTest() {

    /**
     * key chooses how the screen is opened, by categoryId or by subscriptionId.
     */
    private fun open(key: String, id: Int) = Robolectric.buildActivity(SubscriptionActivity::class.java,
        Intent(app, SubscriptionActivity::class.java).putExtra(key, id)).setup().get()

    @Test
    fun buyAPlanByCategoryAddsItToTheCartAndOpensTheCart() {
        val activity = open("categoryId", 10)
        waitUntil("plans") { activity.shows("Class 10 Mathematics") }

        activity.findViewById<android.view.View>(R.id.btn_buy_now).performClick()
        // Buying with no plan picked only gives a toast.
        assertEquals("Please select a package", ShadowToast.getTextOfLatestToast())

        activity.inRow<android.view.View>("Class 10 Mathematics", R.id.tvViewStats).performClick()
        val stats = ShadowAlertDialog.getLatestAlertDialog()
        // The stats dialog fills its subject list asynchronously. It is dismissed afterwards so it
        // does not cover the plan list.
        waitUntil("stats") { views(stats.window!!.decorView).any { it is android.widget.TextView && it.text == "Mathematics" } }
        stats.dismiss()

        activity.inRow<android.view.View>("Class 10 Mathematics", R.id.radioButton).performClick()
        activity.findViewById<android.view.View>(R.id.btn_buy_now).performClick()
        waitUntil("cart") { nextStarted()?.component?.className == CartActivity::class.java.name }
        val cart = app.retrofitWithAuth.create(com.telnerio.api.ApiService::class.java).getCart().blockingFirst()
        // The cart holds exactly plan 502, the one picked.
        assertEquals(listOf(502), cart.data.cartItems!!.map { it.id })
    }

    @Test
    fun plansBySubscriptionIdAndReloadByTopLevelCategory() {
        val activity = open("subscriptionId", 501)
        waitUntil("plans") { activity.shows("Class 10 Complete") }
        val topLevel = activity.findViewById<AutoCompleteTextView>(R.id.dropdownTopLevel)
        topLevel.setText("Olympiad", false)
        // setText with false skips the dropdown's filtering. The listener is then called directly
        // for position 1, as if that entry had been picked. The new plans must replace the old
        // ones, so Class 10 Complete has to disappear.
        topLevel.onItemClickListener.onItemClick(null, null, 1, 1)
        waitUntil("olympiad plans") { activity.shows("Olympiad Maths") && !activity.shows("Class 10 Complete") }
    }
}
