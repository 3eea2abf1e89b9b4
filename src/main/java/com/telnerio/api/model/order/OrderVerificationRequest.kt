package com.telnerio.api.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * orderId is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class OrderVerificationRequest(
    @Json(name = "order_id")
    val orderId: String
)
