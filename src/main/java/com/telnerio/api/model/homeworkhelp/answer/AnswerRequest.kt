/*
 * Holds an integer question and a string text, carried in JSON under the keys question and text.
 */
package com.telnerio.api.model.homeworkhelp.answer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerRequest(@Json(name = "question") val question: Int,
                         @Json(name = "text") val text: String)
