/*
 * Moshi model of a test paper result with scores, answer counts, timing and per-section data; most
 * fields have defaults of 0, empty text or false.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * categoryId is the only var; hasOptSecQ has no default, and sections and questionTypesBase are
 * nullable without defaults, so code building this directly must pass all three.
 */
@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperResult(
    @Json(name="category_full_name") val categoryFullName: String = "",
    @Json(name="category_id") var categoryId: Int = 0,
    @Json(name="test_paper_instruction") val testPaperInstruction: String = "",
    @Json(name="test_duration")	val testDuration: Int = 0,
    @Json(name="correct_answered") val correctAnswered: Int = 0,
    @Json(name="not_answered") val notAnswered: Int = 0,
    @Json(name="test_paper_name") val testPaperName: String = "",
    @Json(name="sections") val sections: List<SectionsItem>?,
    @Json(name="time_taken") val timeTaken: Int = 0,
    @Json(name="score") val score: String = "",
    @Json(name="has_attempted")	val hasAttempted: Boolean = false,
    @Json(name="test_paper_id")	val testPaperId: Int = 0,
    @Json(name="no_of_questions") val noOfQuestions: Int = 0,
    @Json(name="incorrect_answered") val incorrectAnswered: Int = 0,
    @Json(name="has_opt_sec_q") val hasOptSecQ: Boolean,
    @Json(name="questionTypesBase")	val questionTypesBase: Any?
)
