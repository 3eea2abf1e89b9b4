package com.telnerio.api.model.auth.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class LoginWithEmailResponse(
    @Json(name = "data")
    val data: Data
)
