package com.telnerio.api.model.blog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * rendered falls back to "" when missing.
 */
@JsonClass(generateAdapter = true)
data class Rendered(
    @Json(name = "rendered")
    val rendered: String = ""
)
