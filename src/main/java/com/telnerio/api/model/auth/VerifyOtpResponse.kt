/*
 * Holds the fields of an OTP verification reply, with each property bound to its JSON key for the
 * Moshi adapter generated from this class. When a key is missing from the JSON, the adapter uses
 * the default value declared here.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * newsletterSubscribed has no default value, so any direct constructor call must pass it, even if
 * only as null.
 */
@JsonClass(generateAdapter = true)
data class VerifyOtpResponse(
    @Json(name = "user_class_category") val userClassCategory: String? = "-1",
    @Json(name = "user_type") val userType: String? = "Student",
    @Json(name = "user_id") val userId: String? = "-1",
    @Json(name = "last_name") val lastName: String? = "",
    @Json(name = "user_class") val userClass: String? = "",
    @Json(name = "error") val error: String? = "",
    @Json(name = "first_name") val firstName: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "errors") val errors: String? = "",
    @Json(name = "show_referral_screen") val showReferralScreen: Boolean = false,
    @Json(name = "status") val status: String = "-1",
    @Json(name = "token") val token: String? = "",
    @field:Json(name = "expires_at") val expiresAt: Int? =-1,
    @Json(name = "newsletter_subscribed") val newsletterSubscribed: Boolean?,
)
