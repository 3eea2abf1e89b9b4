package com.telnerio.api.model.cart.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * itemCount falls back to 0 when missing.
 */
@JsonClass(generateAdapter = true)
data class CartStatusData(
    @Json(name = "item_count")
    val itemCount: Int = 0
)
