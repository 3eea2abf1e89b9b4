package com.telnerio.api.model.importantquestions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class ImportantQuestions(
    @Json(name = "data")
    val data: ImportantQuestionsData
)
