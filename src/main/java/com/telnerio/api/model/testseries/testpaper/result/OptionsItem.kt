/*
 * One answer option in a test result: its id and text, plus flags for correct and selected, each
 * with a default.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsItem(
	@Json(name = "option_id")
	val optionId: Int = 0,
	@Json(name = "is_correct")
	val isCorrect: Boolean = false,
	@Json(name = "selected")
	val selected: Boolean = false,
	@Json(name = "option")
	val option: String = ""

)
