package com.telnerio.api.model.extrasubject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isSelected and status change as the user ticks a row. status is 0 unchanged, 1 added, -1
 * removed.
 */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "initial_is_selected")
    val initialIsSelected: Boolean = false,
    @Json(name = "is_selected")
    var isSelected: Boolean = false,
    @Json(name = "status")
    var status: Int = 0
)
