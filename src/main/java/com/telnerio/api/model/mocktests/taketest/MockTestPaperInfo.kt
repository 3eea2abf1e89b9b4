/*
 * Holds one mock test paper's details, mapping the JSON's snake_case keys onto non-null
 * properties.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because of this annotation Moshi uses MockTestPaperInfoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class MockTestPaperInfo(
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "instruction")
    val instruction: String,
    @Json(name = "is_paid")
    val isPaid: Boolean,
    @Json(name = "is_published")
    val isPublished: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "mock_quiz_id")
    val mockQuizId: Int
)
