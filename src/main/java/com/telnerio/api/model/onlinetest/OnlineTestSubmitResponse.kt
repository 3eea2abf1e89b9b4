package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * testPaperID falls back to 0 when missing.
 */
@JsonClass(generateAdapter = true)
data class OnlineTestSubmitResponse(
    @Json(name = "testpaper_id")
    val testPaperID: Int = 0
)
