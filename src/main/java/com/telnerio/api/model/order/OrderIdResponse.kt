package com.telnerio.api.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give "", 0 or 0.0.
 */
@JsonClass(generateAdapter = true)
data class OrderIdResponse(
    @Json(name = "txn_id")
    val txnId: String = "",
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "amount_to_be_paid")
    val amountToBePaid: Double = 0.0
)
