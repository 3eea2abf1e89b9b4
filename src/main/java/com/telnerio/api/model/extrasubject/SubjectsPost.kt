/*
 * Request body wrapping a list of Subject under the JSON key subjects.
 */
package com.telnerio.api.model.extrasubject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectsPost(
    @Json(name = "subjects") var subjects: List<Subject>
)
