/*
 * Data class pairing a subject id with its is_selected flag for Moshi serialisation.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectUpdateItem(
    @Json(name = "id") val id: Int,
    @Json(name = "is_selected") val is_selected: Boolean
)
