package com.telnerio.api.model.contact_us

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only MobileText may be null or missing. If any other key is absent or null, decoding fails.
 */
@JsonClass(generateAdapter = true)
data class ContactUS(
    @Json(name = "id")
    val id: Int,
    @Json(name = "web_text")
    val WebText: String,
    @Json(name = "mobile_text")
    val MobileText: String?,
    @Json(name = "whatsapp")
    val whatsApp: WhatsApp,
    @Json(name = "phone_number")
    val phone: PhoneNumber,
    @Json(name = "email")
    val email: Email,
)
