/*
 * Holds one section of a test result: four required answer counts, a section id and name
 * defaulting to 0 and an empty string, and an optional list of questions.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionsItem(
    @Json(name = "correctAnswered")
    val correctAnswered: Int,
    @Json(name = "ignoredCount")
    val ignoredCount: Int,
    @Json(name = "incorrectAnswered")
    val incorrectAnswered: Int,
    @Json(name = "notAnswered")
    val notAnswered: Int,
    @Json(name = "section_id")
    val sectionId: Int = 0,
    @Json(name = "test_section_name")
    val testSectionName: String = "",
    @Json(name = "questions")
    val questions: List<QuestionsItem>?
)
