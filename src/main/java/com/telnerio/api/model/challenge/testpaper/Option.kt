/*
 * Declares one answer option with Moshi names; optionID defaults to 0 and selected is mutable.
 */
package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "option")
    val option: String,

    @Json(name = "optionID")
    val optionID: Int =0,

    @Json(name = "selected")
    var selected: String

)
