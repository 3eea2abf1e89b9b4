/*
 * Holds a JSON object keyed email, expires_at, show_referral_screen, token and user_id, where each
 * property defaults to an empty or zero value.
 */
package com.telnerio.api.model.auth.email.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "email")
    val email: String = "",
    @Json(name = "expires_at")
    val expiresAt: Int = 0,
    @Json(name = "show_referral_screen")
    val showReferralScreen: Boolean = false,
    @Json(name = "token")
    val token: String = "",
    @Json(name = "user_id")
    val userId: Int = 0,
)
