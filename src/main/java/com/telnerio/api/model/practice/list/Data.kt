/*
 * Holds one practice question: its id, text and answer options, plus a difficulty label that
 * defaults to an empty string when the JSON omits it.
 */
package com.telnerio.api.model.practice.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "id")
    val id: Int,
    @Json(name = "options")
    val options: List<Option>,
    @Json(name = "question")
    val question: String,
    @Json(name = "difficulty_label")
    val difficultyLabel: String = ""
)
