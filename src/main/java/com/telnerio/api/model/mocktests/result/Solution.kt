/*
 * Holds an explanation, solution text, id and the user's answer, each mapped to a JSON key;
 * solutionId defaults to 0.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Solution(
    @Json(name = "explanation")
    val explanation: String,
    @Json(name = "solution")
    val solution: String,
    @Json(name = "solution_id")
    val solutionId: Int = 0,
    @Json(name = "user_answer")
    val userAnswer: String?
)
