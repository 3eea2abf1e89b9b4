/*
 * Holds one top-level category, a text label and a numeric id, each with a default value.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopLevelCategoriesItem(
    @Json(name = "text") val text: String = "",
    @Json(name = "id") val id: Int = 0
)
