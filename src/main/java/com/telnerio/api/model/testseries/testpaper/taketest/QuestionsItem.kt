/*
 * Holds one test question as Moshi decodes it from JSON: its text, options, solutions, marking
 * fields and per-question state such as time taken and review status. Most flags and marks stay as
 * unparsed strings, and options and solutions are nullable lists whose entries may also be null.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills absent keys from the defaults, but questionTypeBase and marks are
 * non-null with no default, so JSON lacking either fails to decode.
 */
@JsonClass(generateAdapter = true)
data class QuestionsItem(
	@Json(name = "questionID")
	var questionID: Int = 0,

	@Json(name = "question")
	var question: String = "",

	@Json(name = "commonQuestion")
	var commonQuestion: String = "",

	@Json(name = "attemptedQuestion")
	var attemptedQuestion: String = "",

	@Json(name = "viewedQuestion")
	var viewedQuestion: Boolean?,

	@Json(name = "isCorrectAnswered")
	var isCorrectAnswered: String = "",

	@Json(name = "commonQuestionID")
	var commonQuestionID: String = "",

	@Json(name = "questionMark")
	var questionMark: String = "",

	@Json(name = "timeTaken")
	var timeTaken: Int = 0,

	@Json(name = "negativeMark")
	var negativeMark: String = "",

	@Json(name = "hasNegativeMarks")
	var hasNegativeMarks: String = "",

	@Json(name = "markedReview")
	var markedReview: String = "",

	@Json(name = "hasCommonQuestion")
	var hasCommonQuestion: String = "",

	@Json(name = "options")
	var options: List<OptionsItem?>?,

	@Json(name = "questionTypeBase")
	var questionTypeBase: Int,

	@Json(name = "questionType")
	val questionType: Int = 0,

	@Json(name = "solutions")
	val solutions: List<SolutionItem?>?,

	@Json(name = "marks")
	val marks: Float
)
