/*
 * One section of a mock-test result: its answer counts by outcome, an optional question list and a
 * required name; sectionId becomes 0 when section_id is absent.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "correctAnswered")
    val correctAnswered: Int,
    @Json(name = "ignoredCount")
    val ignoredCount: Int,
    @Json(name = "incorrectAnswered")
    val incorrectAnswered: Int,
    @Json(name = "notAnswered")
    val notAnswered: Int,
    @Json(name = "questions")
    val questions: List<Question>?,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "test_section_name")
    val testSectionName: String
)
