/*
 * Holds the topic-wise practice summary read from JSON: question counts, attempted percentage,
 * subscription flag and a chapter list, each bound to a snake_case key with no default.
 */
package com.telnerio.api.model.practice.topicwise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeTopicWiseResponse(
    @Json(name="total_questions") val totalQuestions: Int,
    @Json(name="attempted_questions") val attemptedQuestions: Int,
    @Json(name="questions_left") val questionLeft: Int,
    @Json(name="attempted_percentage") val attemptPercent: Float,
    @Json(name="has_subscription") val hasSubscription: Boolean,
    @Json(name="chapters") val chapters: List<Chapter>
)
