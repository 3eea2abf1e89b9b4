/*
 * Holds one test paper as served for taking a test (category, ids, counts, timing, answer and
 * instruction text, optional sections and an untyped question-type value), with JSON key names
 * mapped through Moshi annotations and a generated adapter requested.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except sections and baseQuestionsTypes has a default, so JSON missing those keys
 * still builds an object; the two without defaults must be passed when constructing in Kotlin,
 * though null is accepted. Only hasOptSecQ is read-only.
 */
@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperTakeTest(

    @Json(name = "category_full_name")
    var categoryFullName: String = "",

    @Json(name = "category_id")
    var categoryId: Int = 0,

    @Json(name = "timeTaken")
    var timeTaken: Int = 0,

    @Json(name = "noOfQuestions")
    var noOfQuestions: Int = 0,

    @Json(name = "testPaperID")
    var testPaperID: Int = 0,

    @Json(name = "testSeriesID")
    var testSeriesID: Int = 0,

    @Json(name = "correctAnswered")
    var correctAnswered: String = "",

    @Json(name = "has_opt_sec_q")
    val hasOptSecQ: Boolean = false,

    @Json(name = "testPaperName")
    var testPaperName: String = "",

    @Json(name = "testPaperInstruction")
    var testPaperInstruction: String = "",

    @Json(name = "testDuration")
    var testDuration: Int = 0,

    @Json(name = "sections")
    var sections: List<SectionsItem>?,

    @Json(name = "questionTypesBase")
    var baseQuestionsTypes: Any?
)
