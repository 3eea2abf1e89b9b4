/*
 * Holds a question's section number and question number; both are required, with no defaults.
 */
package com.telnerio.api.model.testseries.quizreview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestSeriesQuestionDetails(
    @Json(name = "section_no")
    val sectionNo: Int,
    @Json(name = "question_no")
    val questionNo: Int
)
