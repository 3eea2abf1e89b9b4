/*
 * Holds one chapter's progress counts, score and topics as read from JSON; attemptedQuestions
 * falls back to 0 when its key is absent, and only isFreeInLearn8 may be null.
 */
package com.telnerio.api.model.practice.topicwise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chapter (
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "is_free_in_learn8")
    val isFreeInLearn8: Boolean?,
    @Json(name = "total_questions")
    val totalQuestions: Int,
    @Json(name = "attempted_questions")
    val attemptedQuestions: Int = 0,
    @Json(name = "correct_questions")
    val correctQuestion: Int,
    @Json(name = "score")
    val score: Float,
    @Json(name = "topics")
    val topics: List<Topic>
)
