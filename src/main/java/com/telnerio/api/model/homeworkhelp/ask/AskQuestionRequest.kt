/*
 * Holds an integer category and a string text, sent as JSON under the keys category and text.
 */
package com.telnerio.api.model.homeworkhelp.ask

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AskQuestionRequest(@Json(name = "category") val category: Int,
                              @Json(name = "text") val text: String)
