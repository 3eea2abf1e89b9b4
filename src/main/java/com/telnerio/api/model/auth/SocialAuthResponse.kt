package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class SocialAuthResponse(
    @Json(name = "data")
    val data: Data
)
