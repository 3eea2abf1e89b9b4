package com.telnerio.api.model.auth.email.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class EmailSignupResponse(
    @Json(name = "data")
    val data: Data
)
