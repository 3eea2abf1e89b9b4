/*
 * Describes one content item's details mapped from JSON through a Moshi-generated adapter; no
 * property has a default, so every key, including year and the two Booleans, must be present and
 * non-null.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewTypeContentDetails(
    @Json(name = "name")
    val name: String,
    @Json(name = "year")
    val year: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "set")
    val set: String,
    @Json(name = "snapshot")
    val snapshot: String,
    @Json(name = "answer_snapshot")
    val answer_snapshot: String,
    @Json(name = "is_solution_available")
    val is_solution_available: Boolean,
    @Json(name = "has_subscription")
    val has_subscription: Boolean,
)
