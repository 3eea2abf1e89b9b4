/*
 * Request body where comment and error_type are required; source_choices defaults to 0 and
 * extra_data to an empty string.
 */
package com.telnerio.api.model.reportquestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestQuestionRequest(
    @Json(name = "comment") val comment: String,
    @Json(name = "error_type") val errorType: String,
    @Json(name = "source_choices") var source: Int = 0,
    @Json(name = "extra_data") var extraData: String = ""
)
