/*
 * Holds one answer option as an id and a selected value, read and written through Moshi.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsItemCleaned(
	@Json(name = "optionID") var optionID: Int = 0,
	@Json(name = "selected") var selected: String = ""
)
