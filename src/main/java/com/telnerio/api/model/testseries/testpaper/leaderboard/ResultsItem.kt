/*
 * Holds one leaderboard result row that Moshi maps from snake_case JSON keys; every property has a
 * default, so an absent key can fall back to an empty string or zero.
 */
package com.telnerio.api.model.testseries.testpaper.leaderboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultsItem(

    @Json(name = "score")
    val score: String = "",

    @Json(name = "attempted_at")
    val attemptedAt: String = "",

    @Json(name = "correct")
    val correct: Int = 0,

    @Json(name = "incorrect")
    val incorrect: Int = 0,

    @Json(name = "user_name")
    val userName: String = "",

    @Json(name = "not_attempted")
    val notAttempted: Int = 0,

    @Json(name = "time_taken")
    val timeTaken: Int = 0
)
