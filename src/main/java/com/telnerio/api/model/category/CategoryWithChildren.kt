package com.telnerio.api.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A spinner shows it by name. children may be null.
 */
@JsonClass(generateAdapter = true)
data class CategoryWithChildren(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "children")
    val children: List<Category>? = null
) {
    override fun toString(): String = name
}
