/*
 * Holds one solution entry, where explanation may be null but id and solution may not.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NumSolutionsData(
        @Json(name = "explanation")
        val explanation: String?,
        @Json(name = "id")
        val id: Int,
        @Json(name = "solution")
        val solution: String
)
