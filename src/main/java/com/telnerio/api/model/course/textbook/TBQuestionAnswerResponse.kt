package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of textbook question/answer results.
 */
@JsonClass(generateAdapter = true)
data class TBQuestionAnswerResponse(
    @Json(name = "count") val count: Int,
    @Json(name = "current_page_name") val currentPageName: String,
    @Json(name = "next") val next: String?,
    @Json(name = "previous") val previous: String?,
    @Json(name = "results") val results: List<Result>?,
    @Json(name = "start_count") val startCount: Int
)
