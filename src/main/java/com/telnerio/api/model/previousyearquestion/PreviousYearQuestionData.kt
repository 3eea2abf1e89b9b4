package com.telnerio.api.model.previousyearquestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * next is null on the last page. results may be null.
 */
@JsonClass(generateAdapter = true)
data class PreviousYearQuestionData(
    @Json(name = "next")
    val next: String? = null,
    @Json(name = "results")
    val results: List<Result>? = null
)
