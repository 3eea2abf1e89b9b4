/*
 * Holds an optional integer id read from the JSON key id.
 */
package com.telnerio.api.model.homeworkhelp.ask

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AskQuestionResponse(@Json(name = "id") val id: Int?)
