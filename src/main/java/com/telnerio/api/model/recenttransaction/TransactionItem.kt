package com.telnerio.api.model.recenttransaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give "" or 0.0.
 */
@JsonClass(generateAdapter = true)
data class TransactionItem(
    @Json(name = "order_id")
    val orderId: String = "",
    @Json(name = "order_status")
    val orderStatus: String = "",
    @Json(name = "amount_to_be_paid")
    val amountToBePaid: Double = 0.0,
    @Json(name = "created_at")
    val createdAt: String = ""
)
