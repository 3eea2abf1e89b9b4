/*
 * Moshi-mapped data class for one option: optionID, selected and option text, all mutable and
 * defaulted when absent.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsItem(

		@Json(name = "optionID")
		var optionID: Int = 0,

		@Json(name = "selected")
		var selected: String = "",

		@Json(name = "option")
		var option: String = ""

)
