package com.telnerio.api.model.contact_us

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * count falls back to 0 when the key is missing. An explicit null still fails decoding.
 */
@JsonClass(generateAdapter = true)
data class InboxUnreadCount(
    @Json(name = "count")
    val count: Int = 0
)
