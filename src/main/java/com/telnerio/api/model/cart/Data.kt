package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The scalars fall back to 0, 0.0 or false when missing. coupon, gst_details and cart_meta are
 * required, cart_items may be null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "effective_price")
    val effectivePrice: Double = 0.0,
    @Json(name = "coupon")
    val coupon: Coupon,
    @Json(name = "total_price")
    val totalPrice: Double = 0.0,
    @Json(name = "cart_items")
    val cartItems: List<CartItemsItem>?,
    @Json(name = "is_wallet_used")
    val isWalletUsed: Boolean = false,
    @Json(name = "gst_details")
    val gstDetails: GstDetails,
    @Json(name = "wallet_balance")
    val walletBalance: Double = 0.0,
    @Json(name = "applied_wallet_amount")
    val appliedWalletAmount: Double = 0.0,
    @Json(name = "amount_to_be_paid")
    val amountToBePaid: Double = 0.0,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "cart_meta")
    val cartMeta: CartMeta
)
