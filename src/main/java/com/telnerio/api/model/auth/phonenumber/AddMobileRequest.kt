/*
 * Request body pairing a phone number with a newsletter flag; both are required and use snake_case
 * JSON keys.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMobileRequest(
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "newsletter_subscribed") val newsletterSubscribed: Boolean
)
