/*
 * Holds one mock test paper's result as decoded from JSON: counts of correct, incorrect and
 * unanswered questions, score text, timing and optional sections. Moshi generates the adapter from
 * the @Json key names.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent Int keys decode as 0. String and Boolean fields have no default, so a missing key makes
 * Moshi throw. Only sections and questionTypesBase may be null.
 */
@JsonClass(generateAdapter = true)
data class MockTestResultResponse(
  @Json(name = "category_full_name") val categoryFullName: String,
  @Json(name = "category_id") val categoryId: Int = 0,
  @Json(name = "correct_answered") val correctAnswered: Int = 0,
  @Json(name = "has_attempted") val hasAttempted: Boolean,
  @Json(name = "incorrect_answered") val incorrectAnswered: Int = 0,
  @Json(name = "no_of_questions") val noOfQuestions: Int = 0,
  @Json(name = "not_answered") val notAnswered: Int = 0,
  @Json(name = "score") val score: String,
  @Json(name = "sections") val sections: List<Section>?,
  @Json(name = "test_duration") val testDuration: Int = 0,
  @Json(name = "test_paper_id") val testPaperId: Int = 0,
  @Json(name = "test_paper_instruction") val testPaperInstruction: String,
  @Json(name = "test_paper_name") val testPaperName: String,
  @Json(name = "questionTypesBase") val questionTypesBase: Any?,
  @Json(name = "time_taken") val timeTaken: Int = 0,
  @Json(name = "has_opt_sec_q") val hasOptSecQ: Boolean
)
