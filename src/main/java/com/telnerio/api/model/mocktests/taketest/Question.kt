/*
 * Models one question of a mock test for Moshi's generated adapter, which maps each JSON key named
 * in @Json to its property.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON may omit questionID, questionType and timeTaken, which then become 0, and may send null for
 * viewedQuestion, options and solutions; every other key must be present and non-null.
 * attemptedQuestion, viewedQuestion and timeTaken can still be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "attemptedQuestion") var attemptedQuestion: String,
    @Json(name = "viewedQuestion") var viewedQuestion: Boolean?,
    @Json(name = "commonQuestion") val commonQuestion: String,
    @Json(name = "commonQuestionID") val commonQuestionID: String,
    @Json(name = "hasCommonQuestion") val hasCommonQuestion: String,
    @Json(name = "hasNegativeMarks") val hasNegativeMarks: String,
    @Json(name = "isCorrectAnswered") val isCorrectAnswered: String,
    @Json(name = "markedReview") val markedReview: String,
    @Json(name = "negativeMark") val negativeMark: String,
    @Json(name = "options") val options: List<Option>?,
    @Json(name = "question") val question: String,
    @Json(name = "questionID") val questionID: Int = 0,
    @Json(name = "questionMark") val questionMark: String,
    @Json(name = "questionType") val questionType: Int = 0,
    @Json(name = "questionTypeBase") val questionTypeBase: Int,
    @Json(name = "solutions") val solutions: List<Solution>?,
    @Json(name = "timeTaken") var timeTaken: Int = 0
)
