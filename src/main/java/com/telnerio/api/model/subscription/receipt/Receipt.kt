package com.telnerio.api.model.subscription.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * email and phoneNumber may be null, as may the item and amount lists.
 */
@JsonClass(generateAdapter = true)
data class Receipt(
    @Json(name = "order_id")
    val orderId: String = "",
    @Json(name = "date_added")
    val dateAdded: String = "",
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone_number")
    val phoneNumber: String? = null,
    @Json(name = "status")
    val status: String = "",
    @Json(name = "items")
    val items: List<Item>? = null,
    @Json(name = "amount_row")
    val amountRow: List<AmountRow>? = null
)
