/*
 * Subject record read from JSON; every field except stats has a default, so absent keys become
 * false, an empty name or id 0.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectsItem constructor(
        @Json(name = "stats") val stats: List<StatsItem>?,
        @Json(name = "is_selected") val isSelected: Boolean = false,
        @Json(name = "name") val name: String = "",
        @Json(name = "has_subscribed") val hasSubscribed: Boolean = false,
        @Json(name = "is_paid_item") val isPaidItem: Boolean = false,
        @Json(name = "id") val id: Int = 0,
        @Json(name = "is_pre_selected") val isPreSelected: Boolean = false
)
