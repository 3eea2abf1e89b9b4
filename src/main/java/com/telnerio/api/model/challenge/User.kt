/*
 * Holds a user's name, time taken, score and rank, all nullable, plus a non-null hasAttempted flag
 * read from the has_attempted key.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_name") val userName: String?,
    @Json(name = "time_taken") val timeTaken: String?,
    @Json(name = "score") val score: String?,
    @Json(name = "has_attempted") val hasAttempted: Boolean,
    @Json(name = "rank")
    val rank: Int?
)
