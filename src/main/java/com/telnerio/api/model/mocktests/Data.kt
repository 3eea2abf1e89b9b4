/*
 * Holds an item's id, published flag and name, read from the keys id, is_published and name.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "id")
    val id: Int,
    @Json(name = "is_published")
    val isPublished: Boolean,
    @Json(name = "name")
    val name: String
)
