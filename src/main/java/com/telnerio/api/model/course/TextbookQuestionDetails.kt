/*
 * Maps a six-key JSON object onto immutable properties for Moshi's generated adapter; only next,
 * previous and results accept null, and the snake_case keys rename the fields.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextbookQuestionDetails(
    @Json(name = "count")
    val count: Int,
    @Json(name = "current_page_name")
    val currentPageName: String,
    @Json(name = "next")
    val next: String?,
    @Json(name = "previous")
    val previous: String?,
    @Json(name = "results")
    val results: List<Results>?,
    @Json(name = "start_count")
    val startCount: Int
)
