/*
 * Holds one topic's progress read from JSON; attemptedQuestions defaults to 0 when its key is
 * absent, and every other field is required.
 */
package com.telnerio.api.model.practice.topicwise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
    @Json(name="id") val id: Int,
    @Json(name="name") val name: String,
    @Json(name="total_questions") val totalQuestions: Int,
    @Json(name="attempted_questions") val attemptedQuestions: Int = 0,
    @Json(name="correct_questions") val correctQuestion: Int,
    @Json(name="score") val score: Float
)
