package com.telnerio.api.model.testseries.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give 0 and "".
 */
@JsonClass(generateAdapter = true)
data class TestSeriesItem(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = ""
)
