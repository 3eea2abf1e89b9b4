/*
 * Moshi-mapped data class holding one msg string, empty when the JSON omits it.
 */
package com.telnerio.api.model.testseries.testpaper.submit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperSubmit(
        @Json(name = "msg") val msg: String = ""
)
