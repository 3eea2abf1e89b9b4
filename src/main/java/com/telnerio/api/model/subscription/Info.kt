/*
 * Holds a nullable list of feature items and a text that defaults to an empty string when not
 * supplied.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Info(
    @Json(name = "features")
    val features: List<FeaturesItem>?,
    @Json(name = "text")
    val text: String = ""
)
