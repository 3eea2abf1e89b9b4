/*
 * Wraps one JSON text value, which defaults to an empty string.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturesItem(
    @Json(name = "text")
    val text: String = ""
)
