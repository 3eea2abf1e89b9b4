package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Stores the user solution.
 * The [id] identifies the question that [userAnswer] belongs to.
 */
@JsonClass(generateAdapter = true)
data class SolutionCleaned(
        @Json(name = "id") val id: Int = 0,
        @Json(name = "user_answer") var userAnswer: String
)
