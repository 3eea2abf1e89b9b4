/*
 * Holds a subject's id and name, plus a mutable isSelected flag that defaults to false.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subject(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    var isSelected: Boolean = false
)
