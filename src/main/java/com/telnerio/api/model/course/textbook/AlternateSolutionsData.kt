/*
 * Pairs a required integer id with a required solution string, read and written by Moshi.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternateSolutionsData(
    @Json(name = "id")
    val id: Int,
    @Json(name = "solution")
    val solution: String
)
