package com.telnerio.ui.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.EmptyBody
import com.telnerio.api.model.cart.CartRequest
import com.telnerio.api.model.subscription.cart.SubscriptionCart
import com.telnerio.api.model.subscription.coupon.CouponCode
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import standin.User
import testing.BackendTest
import testing.all

/** Puts plans in the signed-in user's cart as the subscription screen would, through the app's own client. */
fun addToCart(vararg planIds: Int) {
    ApplicationProvider.getApplicationContext<CbseGuideApplication>().retrofitWithAuth.create(ApiService::class.java)
        .addToCart(SubscriptionCart("add", planIds, "package_bundle")).blockingFirst()
}

/** Shop tests: signed in as a seeded user against the backend stand-in, with helpers to wait and find rows. */
abstract class ShopTest : BackendTest() {
    val app: CbseGuideApplication get() = ApplicationProvider.getApplicationContext()
    lateinit var user: User

    @Before
    fun signIn() {
        user = state.user(1)
        signIn(user)
    }

    /** Empties the cart and drops its coupon and wallet use, through the app's own client. */
    fun resetCart() {
        val api = app.retrofitWithAuth.create(ApiService::class.java)
        api.removeCoupon(CouponCode("")).blockingFirst()
        val cart = api.removeWalletBalance(EmptyBody()).blockingFirst()
        api.removeFromCart(CartRequest("delete", cart.data.cartItems.orEmpty().map { it.id }, "package_bundle")).blockingFirst()
    }

    /** The visible view with [id] inside the list row that shows [rowText]. */
    fun <T : View> Activity.inRow(rowText: String, id: Int): T = rowOrNull(rowText, id)!!

    fun <T : View> Activity.rowOrNull(rowText: String, id: Int): T? {
        var v: View = all().firstOrNull { it is TextView && it.isShown && it.text.toString() == rowText } ?: return null
        while (v.findViewById<View>(id)?.isShown != true) v = v.parent as View
        return v.findViewById(id)
    }

    /** The view with [id] nearest to [view] (in its closest enclosing group that has one). */
    fun near(view: View, id: Int): View {
        var v = view
        while (v.findViewById<View>(id) == null) v = v.parent as View
        return v.findViewById(id)
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
