/*
 * Holds one test section read from JSON: a nullable question list, an id defaulting to 0, and a
 * name defaulting to empty.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionsItem(

    @Json(name = "questions")
    var questions: List<QuestionsItem>?,

    @Json(name = "sectionID")
    var sectionID: Int = 0,

    @Json(name = "testSectionName")
    var testSectionName: String = ""
)
