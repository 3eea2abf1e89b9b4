/*
 * Declares a test section with its questions, attempt counters, limit flag, identifier and name,
 * read by a Moshi-generated adapter.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is absent, the last three fields take these defaults.
 */
@JsonClass(generateAdapter = true)
data class SectionsItem(

    @Json(name = "questions")
    var questions: List<QuestionsItem>?,

    @Json(name = "secAttemptQues")
    var secAttemptQues: Int?,
    @Json(name = "secQuesLimit")
    val secQuesLimit: Int?,

    @Json(name = "secQuesLimitExceed")
    var secQuesLimitExceed: Boolean = false,
    @Json(name = "sectionID")
    var sectionID: Int = 0,
    @Json(name = "testSectionName")
    var testSectionName: String = ""
)
