/*
 * Holds a user's id, token, expiry and profile fields, each read from the snake_case JSON key
 * named in its annotation.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When is_signup is absent, isSignup becomes false. The nullable fields accept JSON null, and
 * every other field must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "token") val token: String,
    @Json(name = "expires_at") val expiresAt: Int,
    @Json(name = "user_class") val userClass: String?,
    @Json(name = "user_class_category") val userClassCategory: Int?,


    @Json(name = "email") val email: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "user_type") val userType: String,
    @Json(name = "is_signup") val isSignup: Boolean = false,
    @Json(name = "show_referral_screen") val showReferralScreen: Boolean,
    @Json(name = "newsletter_subscribed") val newsletterSubscribed: Boolean?
)
