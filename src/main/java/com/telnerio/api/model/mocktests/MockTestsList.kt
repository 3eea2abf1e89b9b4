/*
 * Holds a category's id, short and full names and a nullable Data list, each bound to a JSON key.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MockTestsList(
    @Json(name = "category_full_name")
    val categoryFullName: String,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "data")
    val data: List<Data>?
)
