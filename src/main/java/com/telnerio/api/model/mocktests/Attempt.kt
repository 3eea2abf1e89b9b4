/*
 * Holds one attempt record: when it was attempted, counts of correct, incorrect and unattempted
 * answers, score text, time taken and user name, each read from its snake_case key.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attempt(
    @Json(name = "attempted_at")
    val attemptedAt: String,
    @Json(name = "correct")
    val correct: Int,
    @Json(name = "incorrect")
    val incorrect: Int,
    @Json(name = "not_attempted")
    val notAttempted: Int,
    @Json(name = "score")
    val score: String,
    @Json(name = "time_taken")
    val timeTaken: Int,
    @Json(name = "user_name")
    val userName: String
)
