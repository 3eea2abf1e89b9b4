package com.telnerio.api.model.teachersubjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give 0 or "".
 */
@JsonClass(generateAdapter = true)
data class ChildrenItem(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "mobile_logo2")
    val mobileLogo2: String = ""
)
