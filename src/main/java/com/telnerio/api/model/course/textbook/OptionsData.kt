/*
 * Holds one answer option with its id, text and correctness flag; only explanation may be null or
 * absent in JSON.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionsData(
        @Json(name = "explanation")
        val explanation: String?,
        @Json(name = "id")
        val id: Int,
        @Json(name = "is_correct")
        val isCorrect: Boolean,
        @Json(name = "option")
        val option: String
)
