/*
 * Moshi model for a test attempt: each property maps to the JSON key named in its @Json
 * annotation, and every property except sections has a default, which the adapter uses when that
 * key is absent.
 */
package com.telnerio.api.model.onlinetest.attempt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineTestAttempt(
    @Json(name = "category_full_name")
    val categoryFullName: String = "",

    @Json(name = "notAnswered")
    val notAnswered: Int = 0,

    @Json(name = "noOfQuestions")
    val noOfQuestions: Int = 0,

    @Json(name = "testPaperID")
    val testPaperID: Int = 0,

    @Json(name = "correctAnswered")
    val correctAnswered: Int = 0,

    @Json(name = "testPaperName")
    val testPaperName: String = "",

    @Json(name = "incorrectAnswered")
    val incorrectAnswered: Int = 0,

    @Json(name = "category")
    val category: Int = 0,

    @Json(name = "sections")
    val sections: List<SectionsItem>?
)
