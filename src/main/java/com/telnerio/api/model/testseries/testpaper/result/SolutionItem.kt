/*
 * Moshi model for one solution entry: explanation and solution text are required, solution_id
 * defaults to 0, and user_answer may be null.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolutionItem(

	@Json(name="explanation")
	val explanation: String,

	@Json(name="solution")
	val solution: String,

	@Json(name="solution_id")
	val solutionId: Int = 0,

	@Json(name="user_answer")
	val userAnswer: String?
)
