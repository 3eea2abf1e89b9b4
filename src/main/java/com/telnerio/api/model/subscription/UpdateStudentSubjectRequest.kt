package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for updating a student's selected subjects.
 */
@JsonClass(generateAdapter = true)
data class UpdateStudentSubjectRequest(
    @Json(name = "subjects") val subjects: List<SubjectUpdateItem>
)
