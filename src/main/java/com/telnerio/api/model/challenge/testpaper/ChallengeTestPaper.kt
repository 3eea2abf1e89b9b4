/*
 * Declares the test-paper payload with a Moshi name for each property. The first seven properties
 * are non-null and required, while questionTypesBase and questions may be null or absent.
 * timeTaken is the only var, so it can be changed after parsing.
 */
package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeTestPaper(

    @Json(name = "testPaperID")
    val testPaperId: Int,

    @Json(name = "category_id")
    val categoryId: Int,

    @Json(name = "category_full_name")
    val categoryFullName: String,

    @Json(name = "testPaperName")
    val testPaperName: String,

    @Json(name = "testDuration")
    val testDuration: String,

    @Json(name = "noOfQuestions")
    val noOfQuestions: String,

    @Json(name = "timeTaken")
    var timeTaken: String,

    @Json(name = "questionTypesBase")
    val questionTypesBase: Any?,

    @Json(name = "questions")
    val questions: List<Question>?
)
