package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * is_added_to_dashboard changes once the subject is added to the dashboard.
 */
@JsonClass(generateAdapter = true)
data class SubscribedSubject(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "is_added_to_dashboard")
    var is_added_to_dashboard: Boolean = false
)
