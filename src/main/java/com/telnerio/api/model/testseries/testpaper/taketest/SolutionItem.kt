/*
 * Holds one answer entry: an id defaulting to 0 and a required, mutable userAnswer under
 * user_answer.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolutionItem(
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "user_answer")
        var userAnswer: String
)
