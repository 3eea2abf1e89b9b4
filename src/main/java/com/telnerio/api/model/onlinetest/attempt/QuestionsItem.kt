package com.telnerio.api.model.onlinetest.attempt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * timeTaken is in seconds and falls back to 0.
 */
@JsonClass(generateAdapter = true)
data class QuestionsItem(
    @Json(name = "time_taken")
    val timeTaken: Int = 0
)
