package com.telnerio.api.model.subscription.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One row of an amount breakdown: an amount with its label and type.
 */
@JsonClass(generateAdapter = true)
data class AmountRow(
    @Json(name = "amount") val amount: Double,
    @Json(name = "label") val label: String,
    @Json(name = "type") val type: String,
)
