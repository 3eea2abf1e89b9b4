/*
 * Holds one active subscription as read from JSON by its Moshi adapter, with each property bound
 * to a snake_case key; only id and categoryId are required, and every other field may be null.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActiveSubscriptionItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "category_name")
    val categoryName: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "expiry_display_value")
    val expiryDisplayValue: String?,
    @Json(name = "price")
    val price: Int?,
    @Json(name = "discounted_price")
    val discountedPrice: Int?
)
