/*
 * Holds a list of Question objects with counters and a name for Moshi to map. If the JSON omits
 * secQuesLimitExceed or sectionID, they become false and 0, and testSectionName must be present.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
        @Json(name = "questions") val questions: List<Question>?,
        @Json(name = "secAttemptQues") var secAttemptQues: Int?,
        @Json(name = "secQuesLimit") val secQuesLimit: Int?,
        @Json(name = "secQuesLimitExceed") var secQuesLimitExceed: Boolean = false,
        @Json(name = "sectionID") val sectionID: Int = 0,
        @Json(name = "testSectionName") val testSectionName: String
)
