package com.telnerio.api.model.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * displayName may be null or missing; displayNameSafe gives "" then.
 */
@JsonClass(generateAdapter = true)
data class Actor(
    @Json(name = "display_name")
    val displayName: String? = null
) {
    val displayNameSafe: String
        get() = displayName ?: ""
}
