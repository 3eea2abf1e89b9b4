/*
 * Carries api_id, password, api_hash, email and confirm_password under those JSON names, each
 * defaulting to an empty string, so any of them may be left out.
 */
package com.telnerio.api.model.auth.email.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailSignupRequest(
    @Json(name = "api_id")
    val apiId: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "api_hash")
    val apiHash: String = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "confirm_password")
    val confirmPassword: String = "",
)
