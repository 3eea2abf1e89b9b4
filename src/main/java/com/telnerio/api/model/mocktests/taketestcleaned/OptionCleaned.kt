/*
 * Pairs an option's numeric id with its selection state, which is stored as a required String.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionCleaned(
    @Json(name = "optionID")
    val optionID: Int = 0,
    @Json(name = "selected")
    var selected: String
)
