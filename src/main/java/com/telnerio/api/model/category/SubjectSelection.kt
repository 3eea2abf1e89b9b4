package com.telnerio.api.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * checked changes as the user ticks a row; the list is sent back as it stands.
 */
@JsonClass(generateAdapter = true)
data class SubjectSelection(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "text")
    val text: String = "",
    @Json(name = "checked")
    var checked: Boolean = false,
    @Json(name = "has_subscribed")
    val hasSubscribed: Boolean = false
)
