/*
 * Holds one list entry's id, name and instruction, its is_paid, is_published, has_paid and
 * has_attempted flags, and a list of Attempt records, the only field allowed to be null.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataList(
    @Json(name = "attempts")
    val attempts: List<Attempt>?,
    @Json(name = "has_attempted")
    val hasAttempted: Boolean,
    @Json(name = "has_paid")
    val hasPaid: Boolean,
    @Json(name = "id")
    val id: Int,
    @Json(name = "instruction")
    val instruction: String,
    @Json(name = "is_paid")
    val isPaid: Boolean,
    @Json(name = "is_published")
    val isPublished: Boolean,
    @Json(name = "name")
    val name: String
)
