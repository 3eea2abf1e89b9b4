package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give an empty label and type and an amount of 0.0.
 */
@JsonClass(generateAdapter = true)
data class PaymentRowItem(
    @Json(name = "label")
    val label: String = "",
    @Json(name = "amount")
    val amount: Double = 0.0,
    @Json(name = "type")
    val type: String = ""
)
