/*
 * Holds practice progress as two non-nullable integer counts, attempted and total questions.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Practice(
        @Json(name = "attempted_question")
        val attemptedQuestion: Int,
        @Json(name = "total_question")
        val totalQuestion: Int
)
