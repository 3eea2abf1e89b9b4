package com.telnerio.api.model.onlinetest.attempt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * questions may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class SectionsItem(
    @Json(name = "questions")
    val questions: List<QuestionsItem>? = null
)
