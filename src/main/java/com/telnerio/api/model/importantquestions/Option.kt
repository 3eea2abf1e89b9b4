package com.telnerio.api.model.importantquestions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * explanation may be null. id, is_correct and option are required.
 */
@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "explanation")
    val explanation: kotlin.String?,
    @Json(name = "id")
    val id: kotlin.Int,
    @Json(name = "is_correct")
    val isCorrect: kotlin.Boolean,
    @Json(name = "option")
    val option: kotlin.String
)
