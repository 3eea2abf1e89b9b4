/*
 * Holds one question of a taken test, with each property read from the JSON key named in its Json
 * annotation.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter lets questionID, questionType and timeTaken be missing, and it accepts
 * null for options and solutions. Every other property must be present.
 */
@JsonClass(generateAdapter = true)
data class QuestionCleaned(
    @Json(name = "attemptedQuestion")
    var attemptedQuestion: String,
    @Json(name = "commonQuestion")
    val commonQuestion: String,
    @Json(name = "commonQuestionID")
    val commonQuestionID: String,
    @Json(name = "hasCommonQuestion")
    val hasCommonQuestion: String,
    @Json(name = "hasNegativeMarks")
    val hasNegativeMarks: String,
    @Json(name = "isCorrectAnswered")
    val isCorrectAnswered: String,
    @Json(name = "markedReview")
    val markedReview: String,
    @Json(name = "negativeMark")
    val negativeMark: String,
    @Json(name = "options")
    val options: List<OptionCleaned>?,
    @Json(name = "questionID")
    val questionID: Int = 0,
    @Json(name = "questionMark")
    val questionMark: String,
    @Json(name = "questionType")
    val questionType: Int = 0,
    @Json(name = "solutions")
    val solutions: List<SolutionCleaned>?,
    @Json(name = "timeTaken")
    var timeTaken: Int = 0
)
