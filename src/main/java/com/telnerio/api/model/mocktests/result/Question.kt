/*
 * One mock-test result question as Moshi reads and writes it, each property bound to its JSON key;
 * QuestionJsonAdapter does the conversion.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * questionId, questionType and timeTaken become 0 when their keys are absent; hasAttempted,
 * isCorrectAnswered and question must be present.
 */
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "explanation")
    val explanation: String?,
    @Json(name = "has_attempted")
    val hasAttempted: Boolean,
    @Json(name = "is_ignored")
    val isIgnored: Boolean?,
    @Json(name = "is_correct_answered")
    val isCorrectAnswered: Boolean,
    @Json(name = "options")
    val options: List<Option>?,
    @Json(name = "question")
    val question: String,
    @Json(name = "question_id")
    val questionId: Int = 0,
    @Json(name = "questionType")
    val questionType: Int = 0,
    @Json(name = "questionTypeBase")
    val questionBaseType: Int?,
    @Json(name = "solutions")
    val solutions: List<Solution>?,
    @Json(name="timeTaken")
    val timeTaken:Int = 0
)
