package com.telnerio.api.model.onlinetest.attempt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One attempted question as the review shows it. timeTaken is in seconds and falls back to 0.
 */
@JsonClass(generateAdapter = true)
data class QuestionsItem(
    @Json(name = "time_taken")
    val timeTaken: Int = 0,
    @Json(name = "questionID")
    val questionID: Int = 0,
    @Json(name = "question")
    val question: String = "",
    @Json(name = "commonQuestion")
    val commonQuestion: String = "",
    @Json(name = "explanation")
    val explanation: String = "",
    @Json(name = "options")
    val options: List<OptionsItem>? = null
)
