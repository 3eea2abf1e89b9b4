/*
 * Holds the one-time code, phone number, newsletter flag and integer source sent as JSON for
 * mobile verification; every field is required.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyMobileRequest(
    @Json(name = "otp")
    val otp: String,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "newsletter_subscribed")
    val newsletterSubscribed: Boolean,
    @Json(name = "source")
    val source: Int,
)
