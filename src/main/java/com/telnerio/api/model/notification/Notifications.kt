package com.telnerio.api.model.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * currentPage is a numeric string. result may be null.
 */
@JsonClass(generateAdapter = true)
data class Notifications(
    @Json(name = "current_page")
    val currentPage: String = "1",
    @Json(name = "has_next")
    val hasNext: Boolean = false,
    @Json(name = "result")
    val result: List<NotificationItem>? = null
)
