package com.telnerio.api.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A spinner shows it by name. Missing keys give 0 and "".
 */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = ""
) {
    override fun toString(): String = name
}
