/*
 * Holds the result of one practice attempt: the selected and correct option numbers, an
 * explanation and a correctness flag, all required.
 */
package com.telnerio.api.model.practice.attempt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeAttemptResponse(
    @Json(name = "correct_option")
    val correctOption: Int,
    @Json(name = "explanation")
    val explanation: String,
    @Json(name = "is_correct")
    val isCorrect: Boolean,
    @Json(name = "option_selected")
    val optionSelected: Int,
)
