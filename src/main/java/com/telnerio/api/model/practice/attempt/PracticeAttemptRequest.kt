/*
 * Holds one practice answer as four required integers, with timeTaken sent under the JSON key
 * time_taken.
 */
package com.telnerio.api.model.practice.attempt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeAttemptRequest(
    @Json(name = "category")
    val category: Int,
    @Json(name = "option")
    val option: Int,
    @Json(name = "question")
    val question: Int,
    @Json(name = "time_taken")
    val timeTaken: Int
)
