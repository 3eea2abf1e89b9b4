/*
 * Moshi model with one integer and two text fields, each defaulted so missing keys fall back to 0
 * or "".
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsItem(@Json(name = "optionID") var optionID: Int = 0,
                       @Json(name = "selected") var selected: String = "",
                       @Json(name = "option") var option: String = "" )
