/*
 * Moshi model for an option: four properties read from the JSON keys in @Json, with
 * isCorrectOption and selected kept as strings.
 */
package com.telnerio.api.model.onlinetest.attempt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsItem(
    @Json(name = "isCorrectOption")
    val isCorrectOption: String = "",

    @Json(name = "optionID")
    val optionID: Int = 0,

    @Json(name = "selected")
    val selected: String = "",

    @Json(name = "option")
    val option: String = ""
)
