package com.telnerio.api.model.testseries.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data may be null. categoryFullName falls back to "".
 */
@JsonClass(generateAdapter = true)
data class TestSeriesList(
    @Json(name = "category_full_name")
    val categoryFullName: String = "",
    @Json(name = "data")
    val data: List<TestSeriesItem>? = null
)
