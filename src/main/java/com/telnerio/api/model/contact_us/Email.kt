package com.telnerio.api.model.contact_us

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable and have no defaults, so an empty JSON object decodes to Email(null,
 * null).
 */
@JsonClass(generateAdapter = true)
data class Email(
    @Json(name = "email")
    val emailId: String?,
    @Json(name = "default_subject")
    val subject: String?
)
