/*
 * One answer option of a question, holding its text, numeric ID and a mutable selected value, read
 * from JSON by Moshi.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "option")
    val option: String,
    @Json(name = "optionID")
    val optionID: Int = 0,
    @Json(name = "selected")
    var selected: String
)
