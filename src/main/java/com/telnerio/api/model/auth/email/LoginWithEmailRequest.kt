/*
 * Carries four strings that Moshi serializes under snake_case keys, each with a default when
 * absent or omitted.
 */
package com.telnerio.api.model.auth.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithEmailRequest(
    @Json(name = "api_id")
    val apiId: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "api_hash")
    val apiHash: String = "",
    @Json(name = "email")
    val email: String = ""
)
