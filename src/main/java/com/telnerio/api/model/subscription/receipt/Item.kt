/*
 * Holds an item's full name, short name and price, read and written under their snake_case JSON
 * keys.
 */
package com.telnerio.api.model.subscription.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "item_full_name") val itemFullName: String,
    @Json(name = "item_name") val itemName: String,
    @Json(name = "price") val price: Double,
)
