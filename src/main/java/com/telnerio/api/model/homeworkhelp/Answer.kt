/*
 * Models one answer to a homework question as JSON gives it, mapping snake_case keys onto Kotlin
 * properties; question holds the question's id.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * comments is List<Any>, so its entries decode into plain maps, lists, strings, numbers or
 * booleans, not a typed model.
 */
@JsonClass(generateAdapter = true)
data class Answer(
    @Json(name = "comments")
    val comments: List<Any>,
    @Json(name = "has_thanked")
    val hasThanked: Boolean,
    @Json(name = "id")
    val id: Int,
    @Json(name = "is_flagged")
    val isFlagged: Boolean,
    @Json(name = "is_verified")
    val isVerified: Boolean,
    @Json(name = "question")
    val question: Int,
    @Json(name = "text")
    val text: String,
    @Json(name = "thanks_count")
    val thanksCount: Int,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "user_name")
    val userName: String
)
