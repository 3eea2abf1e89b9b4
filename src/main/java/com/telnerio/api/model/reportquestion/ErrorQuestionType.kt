/*
 * Pairs an error type's id with its label; toString returns only the label, e.g. "typo".
 */
package com.telnerio.api.model.reportquestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorQuestionType(
    @Json(name = "id") val id: Int,
    @Json(name = "error_type") val errorType: String
) {
    override fun toString(): String = errorType
}
