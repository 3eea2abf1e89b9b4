package com.telnerio.api.model.cart.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class CartStatus(
    @Json(name = "data")
    val data: CartStatusData
)
