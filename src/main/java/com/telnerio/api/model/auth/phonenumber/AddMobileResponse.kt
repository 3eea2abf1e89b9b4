/*
 * Response body with a phone number and an integer status; newsletter_subscribed may be absent and
 * then defaults to false.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMobileResponse(
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "status") val status: Int,
    @Json(name = "newsletter_subscribed") val newsletterSubscribed: Boolean = false
)
