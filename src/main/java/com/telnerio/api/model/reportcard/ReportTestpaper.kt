package com.telnerio.api.model.reportcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every count falls back to 0 when missing.
 */
@JsonClass(generateAdapter = true)
data class ReportTestpaper(
    @Json(name = "testpapers_attempted")
    val testpapersAttempted: Int = 0,
    @Json(name = "testpapers_count")
    val testpapersCount: Int = 0,
    @Json(name = "question_score_correct_count")
    val questionScoreCorrectCount: Int = 0,
    @Json(name = "question_score_total_count")
    val questionScoreTotalCount: Int = 0
)
