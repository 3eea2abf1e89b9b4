package com.telnerio.api.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for removing a course.
 */
@JsonClass(generateAdapter = true)
data class RemoveCourseRequest(
    @Json(name = "classId") val classId: Int
)
