/*
 * Holds one homework-help question parsed from JSON by Moshi, mapping each snake_case key to a
 * property and nesting its answers as Answer objects.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time; an absent key takes the default shown, but an
 * explicit JSON null is accepted only by verifiedAnswer and answers, the two nullable properties.
 */
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "category_full_name")
    val categoryFullName: String = "",
    @Json(name = "category_name")
    val categoryName: String = "",
    @Json(name = "user_name")
    val userName: String = "",
    @Json(name = "category_full_url")
    val categoryFullUrl: String = "",
    @Json(name = "verified_answer")
    val verifiedAnswer: Int? = 0,
    @Json(name = "updated_at")
    val updatedAt: String = "",
    @Json(name = "answers")
    val answers: List<Answer>?,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "text")
    val text: String = "",
    @Json(name = "category")
    val category: Int = 0,
    @Json(name = "is_flagged")
    val isFlagged: Boolean = false
)
