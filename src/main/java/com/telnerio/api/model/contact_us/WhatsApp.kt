/*
 * Holds a phone number, a default message and an enabled flag, each bound to a snake_case JSON
 * key; only the flag is non-nullable.
 */
package com.telnerio.api.model.contact_us

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsApp(
    @Json(name = "whatsapp_phone_number")
    val whatsAppNumber: String?,

    @Json(name = "default_message")
    val message: String?,

    @Json(name = "is_enabled")
    val isEnable: Boolean
)
