/*
 * Holds an id and an action string, both required whenever Moshi reads or writes this JSON object.
 */
package com.telnerio.api.model.TeacherSelectedSubjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeacherSubjectUpdateRequest(
    @Json(name = "id") val id: String,
    @Json(name = "action") val action: String
)
