/*
 * Holds one mock test paper as read from or written to JSON by a Moshi generated adapter,
 * including its optional list of sections and its timing fields.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only categoryFullName, correctAnswered and testPaperName lack defaults and are required in the
 * JSON; timeTaken is the only var, so it can change after decoding.
 */
@JsonClass(generateAdapter = true)
data class MockTestPaperTakeTestCleaned(
    @Json(name = "category_full_name")
    val categoryFullName: String,
    @Json(name = "category_id")
    val categoryId: Int = 0,
    @Json(name = "correctAnswered")
    val correctAnswered: String,
    @Json(name = "has_opt_sec_q")
    val hasOptSecQ: Boolean = false,
    @Json(name = "noOfQuestions")
    val noOfQuestions: Int = 0,
    @Json(name = "sections")
    val sections: List<SectionCleaned>?,
    @Json(name = "testDuration")
    val testDuration: Int = 0,
    @Json(name = "testPaperID")
    val testPaperID: Int = 0,
    @Json(name = "testPaperName")
    val testPaperName: String,
    @Json(name = "timeTaken")
    var timeTaken: Int = 0
)
