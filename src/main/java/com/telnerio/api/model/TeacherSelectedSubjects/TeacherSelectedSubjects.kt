package com.telnerio.api.model.TeacherSelectedSubjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * fullName falls back to "" when missing. A null children list shows only the header.
 */
@JsonClass(generateAdapter = true)
data class TeacherSelectedSubjects(
    @Json(name = "full_name")
    val fullName: String = "",
    @Json(name = "children")
    val children: List<TeacherSelectedChild>?
)
