package com.telnerio.api.model.category.dropdown

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * children may be null. name and id fall back to "" and 0 when missing.
 */
@JsonClass(generateAdapter = true)
data class CategoryDropDown(
    @Json(name = "children")
    val children: List<CategoryDropDownItem>?,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "id")
    val id: Int = 0
)
