/*
 * Holds a question-progress pair from JSON; both counts are required strings without defaults.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Practice(
    @Json(name = "attempted_question")
    val attempted_question: String,
    @Json(name = "total_question")
    val total_question: String
)
