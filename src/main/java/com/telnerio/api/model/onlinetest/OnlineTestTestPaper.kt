/*
 * Moshi model for one test paper: the code-generated adapter reads and writes each property under
 * the JSON key in its @Json annotation. Nine of the ten properties have defaults that apply when
 * their key is absent.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineTestTestPaper(@Json(name = "category_full_name") var categoryFullName: String = "",
                               @Json(name = "timeTaken") var timeTaken: Int = 0,
                               @Json(name = "noOfQuestions") var noOfQuestions: Int = 0,
                               @Json(name = "category_id") var categoryId: Int = 0,
                               @Json(name = "testPaperID") var testPaperID:
                               Int = 0,
                               @Json(name = "correctAnswered") var correctAnswered: String = "",
                               @Json(name = "testPaperName") var testPaperName: String = "",
                               @Json(name = "testPaperInstruction") var testPaperInstruction: String = "",
                               @Json(name = "testDuration") var testDuration: Int  = 0,
                               @Json(name = "sections") var sections: List<SectionsItem>?
)
