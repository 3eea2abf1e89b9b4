/*
 * Holds one test's results: counts of correct, incorrect and unattempted answers, total attempts,
 * rank, a fractional score and a name, each under its own JSON key.
 */
package com.telnerio.api.model.reportcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestSeries(
    @Json(name = "correct") val correct: Int,
    @Json(name = "incorrect") val incorrect: Int,
    @Json(name = "name") val name: String,
    @Json(name = "not_attempted") val notAttempted: Int,
    @Json(name = "rank") val rank: Int,
    @Json(name = "score") val score: Double,
    @Json(name = "total_attempts") val totalAttempts: Int
)
