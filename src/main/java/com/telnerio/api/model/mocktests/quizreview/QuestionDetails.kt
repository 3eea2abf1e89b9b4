/*
 * Pairs a section number with a question number, both required integers in JSON.
 */
package com.telnerio.api.model.mocktests.quizreview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionDetails(
    @Json(name = "section_no")
    val sectionNo: Int,
    @Json(name = "question_no")
    val questionNo: Int
)
