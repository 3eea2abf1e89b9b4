/*
 * Holds one textbook record read from JSON, each property bound to a snake_case key; the question
 * total is kept as text, not a number.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Textbook(
    @Json(name = "id")
    val id: Int,
    @Json(name = "is_hidden")
    val isHidden: Boolean,
    @Json(name = "mobile_logo")
    val mobileLogo: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "web_logo")
    val webLogo: String,
    @Json(name = "total_questions")
    val totalQuestions: String
)
