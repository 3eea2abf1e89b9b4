/*
 * Five string properties bound to snake_case keys, each defaulting to an empty string; readAt
 * alone may also be null.
 */
package com.telnerio.api.model.contact_us.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
        @Json(name = "sent_at")
        val sentAt: String = "",

        @Json(name = "msg_from")
        val msgFrom: String = "",

        @Json(name = "read_at")
        val readAt: String? = "",

        @Json(name = "msg_to")
        val msgTo: String = "",

        @Json(name = "content")
        val content: String = ""
)
