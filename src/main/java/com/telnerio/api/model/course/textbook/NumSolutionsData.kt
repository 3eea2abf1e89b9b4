/*
 * Holds one numeric solution entry with its id, solution text and explanation; JSON must give all
 * three.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumSolutionsData(
        @Json(name = "explanation")
        val explanation: String,
        @Json(name = "id")
        val id: Int,
        @Json(name = "solution")
        val solution: String
)
