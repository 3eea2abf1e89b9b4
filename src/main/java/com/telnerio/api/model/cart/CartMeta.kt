package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Either row list may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class CartMeta(
    @Json(name = "amount_row")
    val amountRow: List<AmountRowItem>? = null,
    @Json(name = "payment_row")
    val paymentRow: List<PaymentRowItem>? = null
)
