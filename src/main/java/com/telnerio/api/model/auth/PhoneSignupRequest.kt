/*
 * Request body for a phone-number signup. It carries API credentials, the phone number and a flag
 * for email login, and every field has a default.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneSignupRequest(
    @Json(name = "api_id")            val apiId: String? = "",
    @Json(name = "email_login_enabled") val emailLoginEnabled: Boolean = false,
    @Json(name = "api_hash")          val apiHash: String? = "",
    @Json(name = "phone_number")      val phoneNumber: String = "",
)
