/*
 * Holds one page of challenge results; the list and count are non-null, while the previous and
 * next strings may be null.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tests(
        @Json(name = "results") val result: List<ChallengeResult>,
        @Json(name = "count") val count: Int,
        @Json(name = "previous") val previous: String?,
        @Json(name = "next") val next: String?
)
