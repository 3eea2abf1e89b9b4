package com.telnerio.api.model.reportcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every count falls back to 0 when missing.
 */
@JsonClass(generateAdapter = true)
data class ReportPractice(
    @Json(name = "user_total_practice_attempts_count")
    val userTotalPracticeAttemptsCount: Int = 0,
    @Json(name = "total_attempts_count")
    val totalAttemptsCount: Int = 0,
    @Json(name = "user_total_practice_correct_count")
    val userTotalPracticeCorrectCount: Int = 0
)
