package com.telnerio.api.model.testseries.testpaper.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give 0, "" or false.
 */
@JsonClass(generateAdapter = true)
data class ResultsItem(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "validity_start_date")
    val validityStartDate: String = "",
    @Json(name = "validity_end_date")
    val validityEndDate: String = "",
    @Json(name = "instruction")
    val instruction: String = "",
    @Json(name = "has_attempted")
    val hasAttempted: Boolean = false,
    @Json(name = "can_show_result")
    val canShowResult: Boolean = false,
    @Json(name = "can_take_test")
    val canTakeTest: Boolean = false,
    @Json(name = "is_published")
    val isPublished: Boolean = false
)
