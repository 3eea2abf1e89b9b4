/*
 * Holds one mock test paper as it is received for taking a test, including its sections, timing,
 * question count and instructions. Moshi's generated adapter maps each property to the JSON name
 * given in its @Json annotation.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A property with a default may be missing from the JSON. Every other property must be present,
 * except sections, which may be null.
 */
@JsonClass(generateAdapter = true)
data class MockTestPaperTakeTest(
    @Json(name = "category_full_name") val categoryFullName: String,
    @Json(name = "category_id")       val categoryId: Int = 0,

    @Json(name = "correctAnswered")
    val correctAnswered: String,

    @Json(name = "has_opt_sec_q")         val hasOptSecQ: Boolean = false,
    @Json(name = "noOfQuestions")     val noOfQuestions: Int = 0,

    @Json(name = "sections")
    val sections: List<Section>?,

    @Json(name = "testDuration")      val testDuration: Int = 0,
    @Json(name = "testPaperID")       val testPaperID: Int = 0,
    @Json(name = "testPaperInstruction") val testPaperInstruction: String,
    @Json(name = "testPaperName")     val testPaperName: String,
    @Json(name = "timeTaken")         var timeTaken: Int = 0,

    @Json(name = "questionTypesBase")
    val baseQuestionTypes: Any
)
