/*
 * Holds a decoded result made of three strings (code, message and status), all required and
 * non-null.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultInfo(
    @Json(name = "resultCode")      val resultCode: String,
    @Json(name = "resultMsg")       val resultMsg: String,
    @Json(name = "resultStatus")    val resultStatus: String
)
