package com.telnerio.api.model.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * unreadCount falls back to 0 when missing.
 */
@JsonClass(generateAdapter = true)
data class NotificationUnreadCount(
    @Json(name = "unread_count")
    val unreadCount: Int = 0
)
