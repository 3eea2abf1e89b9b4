/*
 * Models one question of a test-paper result as read from JSON: its text, explanation, type codes,
 * time taken, flags for attempt and correctness, and nested option and solution lists. Non-null
 * fields carry defaults, while four nullable fields declare none.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionsItem(
	@Json(name = "timeTaken")
	val timeTaken: Int = 0,
	@Json(name = "question")
	val question: String = "",
	@Json(name = "questionTypeBase")
	val questionBaseType: Int?,
	@Json(name = "options")
	val options: List<OptionsItem>?,
	@Json(name = "has_attempted")
	val hasAttempted: Boolean = false,
	@Json(name = "is_ignored")
	val isIgnored: Boolean?,
	@Json(name = "explanation")
	val explanation: String = "",
	@Json(name = "question_id")
	val questionId: Int = 0,
	@Json(name = "is_correct_answered")
	val isCorrectAnswered: Boolean = false,
	@Json(name = "questionType")
	val questionType: Int = 0,
	@Json(name = "solutions")
	val solutions: List<SolutionItem>?

)
