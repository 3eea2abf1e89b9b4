/*
 * Holds the integer id carried in a JSON object under the key id.
 */
package com.telnerio.api.model.homeworkhelp.answer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerResponse(@Json(name = "id") val id: Int)
