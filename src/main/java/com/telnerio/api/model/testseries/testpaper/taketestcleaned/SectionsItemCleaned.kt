/*
 * Holds one test section, with its questions, attempt and limit counts, a limit-exceeded flag, an
 * ID and a name. The defaults let Moshi's generated adapter fill in keys that are absent.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionsItemCleaned(

    @Json(name = "questions") var questions: List<QuestionsItemCleaned>?,

    @Json(name = "secAttemptQues") var secAttemptQues: Int?,

    @Json(name = "secQuesLimit") val secQuesLimit: Int?,

    @Json(name = "secQuesLimitExceed") var secQuesLimitExceed: Boolean = false,

    @Json(name = "sectionID") var sectionID: Int = 0,

    @Json(name = "testSectionName") var testSectionName: String = ""
)
