/*
 * Maps the JSON keys in its @Json annotations to required id, question and weightageName values,
 * and to option, solution and years lists that may be null.
 */
package com.telnerio.api.model.importantquestions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
	@Json(name = "id")
	val id: Int,
	@Json(name = "option")
	val option: List<Option>?,
	@Json(name = "question")
	val question: String,
	@Json(name = "weightage_name")
	val weightageName: String,
	@Json(name = "solution")
	val solution: List<Solution>?,
	@Json(name = "years")
	val years: List<Int>?
)
