/*
 * Holds a text and id pair from JSON, defaulting to empty text and 0.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassLevelCategoriesItem(
    @Json(name = "text")
    val text: String = "",
    @Json(name = "id")
    val id: Int = 0
)
