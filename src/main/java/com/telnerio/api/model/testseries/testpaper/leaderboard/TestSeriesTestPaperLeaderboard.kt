/*
 * Holds a leaderboard entry with score, name, rank, attempt flag and time, plus nested ResultsItem
 * rows; results has no default, so code building it must pass a list or null explicitly.
 */
package com.telnerio.api.model.testseries.testpaper.leaderboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperLeaderboard(

    @Json(name = "score")
    val score: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "rank")
    val rank: Int = 0,

    @Json(name = "has_attempted")
    val hasAttempted: Boolean = false,

    @Json(name = "results")
    val results: List<ResultsItem>?,

    @Json(name = "time_taken")
    val timeTaken: Int = 0
)
