package com.telnerio.api.model.extrasubject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class Subject(
    @Json(name = "id")
    val id: Int,
    @Json(name = "initial_is_selected")
    val initialIsSelected: Boolean,
    @Json(name = "is_selected")
    val isSelected: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "status")
    val status: Int
)
