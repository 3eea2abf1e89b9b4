/*
 * Holds eleven values that Moshi maps from snake_case JSON keys. DataJsonAdapter reads and writes
 * it, and the order of its parameters fixes the constructor signature that the adapter looks up by
 * reflection.
 */
package com.telnerio.api.model.auth.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter except newsletterSubscribed has a default, so both callers and the adapter must
 * always pass that one, possibly as null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "user_type")
    val userType: String? = "",
    @Json(name = "expires_at")
    val expiresAt: Int = 0,
    @Json(name = "user_class_category")
    val userClassCategory: Int? = -1,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "last_name")
    val lastName: String? = "",
    @Json(name = "user_class")
    val userClass: String? = "",
    @Json(name = "first_name")
    val firstName: String? = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "show_referral_screen")
    val showReferralScreen: Boolean = false,
    @Json(name = "token")
    val token: String = "",
    @Json(name = "newsletter_subscribed")
    val newsletterSubscribed: Boolean?
)
