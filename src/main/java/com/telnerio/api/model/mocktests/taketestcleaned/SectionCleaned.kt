/*
 * Models one test section for Moshi codegen, with a nullable question list, the nullable
 * secAttemptQues and secQuesLimit counts, and a required testSectionName. A missing
 * secQuesLimitExceed or sectionID falls back to false or 0, and both var fields can change after
 * parsing.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionCleaned(
    @Json(name = "questions")
    val questions: List<QuestionCleaned>?,
    @Json(name = "secAttemptQues")
    var secAttemptQues: Int?,
    @Json(name = "secQuesLimit")
    val secQuesLimit: Int?,
    @Json(name = "secQuesLimitExceed")
    var secQuesLimitExceed: Boolean = false,
    @Json(name = "sectionID")
    val sectionID: Int = 0,
    @Json(name = "testSectionName")
    val testSectionName: String
)
