/*
 * Server reply to a suggestion; either field may be null or missing from the JSON.
 */
package com.telnerio.api.model.reportquestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestQuestionResponse(
    @Json(name = "detail") val detail: String?,
    @Json(name = "message") val message: String?
)
