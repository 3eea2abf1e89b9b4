package com.telnerio.api.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * categories is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class Course(
    @Json(name = "categories")
    val categories: List<CategoryWithChildren>
)
