package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give 0, "" or 0.0.
 */
@JsonClass(generateAdapter = true)
data class CartItemsItem(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "price")
    val price: Double = 0.0
)
