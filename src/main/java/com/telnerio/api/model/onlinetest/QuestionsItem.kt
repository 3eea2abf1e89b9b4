/*
 * Holds one online-test question for Moshi: twelve scalar fields with defaults plus a nullable
 * list of OptionsItem. generateAdapter = true pairs it with QuestionsItemJsonAdapter.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every scalar except questionID is carried as a String defaulting to "", while options has no
 * default, so direct construction must pass it, even as null.
 */
@JsonClass(generateAdapter = true)
data class QuestionsItem(

	@Json(name="questionID")
	var questionID: Int = 0,

	@Json(name="question")
	var question: String = "",

	@Json(name="commonQuestion")
	var commonQuestion: String = "",

	@Json(name="attemptedQuestion")
	var attemptedQuestion: String = "",

	@Json(name="isCorrectAnswered")
	var isCorrectAnswered: String = "",

	@Json(name="commonQuestionID")
	var commonQuestionID: String = "",

	@Json(name="questionMark")
	var questionMark: String = "",

	@Json(name="timeTaken")
	var timeTaken: String = "",

	@Json(name="negativeMark")
	var negativeMark: String = "",

	@Json(name="hasNegativeMarks")
	var hasNegativeMarks: String = "",

	@Json(name="markedReview")
	var markedReview: String = "",

	@Json(name="hasCommonQuestion")
	var hasCommonQuestion: String = "",

	@Json(name="options")
		var options: List<OptionsItem>?
)
