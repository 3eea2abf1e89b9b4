package com.telnerio.api.model.contact_us

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * message falls back to "" when missing.
 */
@JsonClass(generateAdapter = true)
data class SendMessage(
    @Json(name = "message")
    val message: String = ""
)
