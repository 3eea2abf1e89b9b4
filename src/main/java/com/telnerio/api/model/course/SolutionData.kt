/*
 * Holds one solution text with its integer id, read from keys id and solution.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolutionData(
    @Json(name = "id")
    val id: Int,

    @Json(name = "solution")
    val solution: String
)
