/*
 * Describes a leaderboard response with results, a count, previous and next strings, a user and a
 * message; every field is nullable, so a missing key decodes to null.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeadBoardResponse(
        @Json(name = "results") val results: List<LeadResult>?,
        @Json(name = "count") val count: Int?,
        @Json(name = "previous") val previous: String?,
        @Json(name = "next") val next: String?,
        @Json(name = "user") val user: User?,
        @Json(name = "msg") val message: String?
)
