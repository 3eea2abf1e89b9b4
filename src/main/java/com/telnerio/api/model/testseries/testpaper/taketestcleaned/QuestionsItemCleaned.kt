/*
 * Describes one question of a taken test as a JSON object that Moshi maps field by field,
 * including its answer options as OptionsItemCleaned items and a list of solutions. Most fields
 * are mutable and default to zero or an empty string when left out of the constructor.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * options, solutions and marks have no defaults, so every construction must supply them, and
 * questionType, solutions and marks are read-only.
 */
@JsonClass(generateAdapter = true)
data class QuestionsItemCleaned(
	@Json(name = "questionID") var questionID: Int = 0,
	@Json(name = "commonQuestion") var commonQuestion: String = "",
	@Json(name = "attemptedQuestion") var attemptedQuestion: String = "",
	@Json(name = "isCorrectAnswered") var isCorrectAnswered: String = "",
	@Json(name = "commonQuestionID") var commonQuestionID: String = "",
	@Json(name = "questionMark") var questionMark: String = "",
	@Json(name = "timeTaken") var timeTaken: Int = 0,
	@Json(name = "negativeMark") var negativeMark: String = "",
	@Json(name = "hasNegativeMarks") var hasNegativeMarks: String = "",
	@Json(name = "markedReview") var markedReview: String = "",
	@Json(name = "hasCommonQuestion") var hasCommonQuestion: String = "",
	@Json(name = "options") var options: List<OptionsItemCleaned>?,
	@Json(name = "questionType") val questionType: Int = 0,
	@Json(name = "solutions") val solutions: List<SolutionItemCleaned>?,
	@Json(name = "marks") val marks: Float,
)
