package com.telnerio.api.model.blog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * source may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class FeaturedImage(
    @Json(name = "source")
    val source: String? = null
)
