/*
 * Holds one answer option; all four properties are non-null, and the JSON key is_correct maps to
 * isCorrect.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsData(
        @Json(name = "explanation")
        val explanation: String,
        @Json(name = "id")
        val id: Int,
        @Json(name = "is_correct")
        val isCorrect: Boolean,
        @Json(name = "option")
        val option: String
)
