/*
 * Holds a subject with a required id and name, plus an optional list of StatsItem entries.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "stats")
    val stats: List<StatsItem>?
)
