package com.telnerio.api.model.studentsubjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key may be missing: strings fall back to "", numbers to 0, logoMobile2 to null.
 */
@JsonClass(generateAdapter = true)
data class Resources(
    @Json(name = "symbol")
    val symbol: String = "",
    @Json(name = "color")
    val color: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "data_type")
    val dataType: Int = 0,
    @Json(name = "logo")
    val logo: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "logo_mobile")
    val logoMobile: String = "",
    @Json(name = "logo_mobile2")
    val logoMobile2: String? = null
)
