/*
 * Holds one question's data for JSON decoding, with each annotated key mapped to its property.
 * Four properties have defaults that are used when their key is absent. attemptedQuestion,
 * timeTaken and viewedQuestion can be changed after decoding.
 */
package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "attemptedQuestion") var attemptedQuestion: String,
    @Json(name = "options") val options: List<Option>?,
    @Json(name = "question") val question: String,
    @Json(name = "questionID") val questionID: Int = 0,
    @Json(name = "questionMark") val questionMark: String,
    @Json(name = "questionType") val questionType: Int = 0,
    @Json(name = "questionTypeBase") val questionTypeBase: Int,
    @Json(name = "timeTaken") var timeTaken: Int = 0,
    var viewedQuestion: Boolean = false,
)
