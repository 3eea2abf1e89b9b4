/*
 * Holds a test paper's details as read from JSON. Every property except hasPhoneNumber has a
 * default, so JSON may omit those keys but must always include has_phone_number.
 */
package com.telnerio.api.model.testseries.testpaper.info

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperInfo(
    @Json(name = "can_show_result")
    val canShowResult: Boolean = false,
    @Json(name = "instruction")
    val instruction: String = "",
    @Json(name = "is_published")
    val isPublished: Boolean = false,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "validity_start_date")
    val validityStartDate: String = "",
    @Json(name = "validity_end_date")
    val validityEndDate: String = "",
    @Json(name = "has_phone_number")
    val hasPhoneNumber: Boolean
)
