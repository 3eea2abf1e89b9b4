package com.telnerio.api.model.TeacherSelectedSubjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give id 0 and an empty name.
 */
@JsonClass(generateAdapter = true)
data class TeacherSelectedChild(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = ""
)
