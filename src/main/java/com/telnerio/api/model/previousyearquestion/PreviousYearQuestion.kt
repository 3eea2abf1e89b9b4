package com.telnerio.api.model.previousyearquestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class PreviousYearQuestion(
    @Json(name = "data")
    val data: PreviousYearQuestionData
)
