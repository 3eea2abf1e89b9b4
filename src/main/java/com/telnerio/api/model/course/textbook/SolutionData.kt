/*
 * Holds one solution entry: a numeric id and its solution text, both required.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolutionData(
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "solution") val solution: String
)
