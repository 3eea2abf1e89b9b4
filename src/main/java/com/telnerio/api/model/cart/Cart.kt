package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class Cart(
    @Json(name = "data")
    val data: Data
)
