/*
 * Holds one flashcard entry read from JSON, with its four snake_case keys mapped onto non-null
 * constructor properties.
 */
package com.telnerio.api.model.flashcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card (
        @Json(name = "id")
        val id: Int,
        @Json(name = "flashcard_type")
        val flashcard_type: Int,
        @Json(name = "text")
        val text: String,
        @Json(name = "answer")
        val answer: String
)
