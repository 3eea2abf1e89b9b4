/*
 * Holds a chapter's name and uuid, both required strings mapped by Moshi.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chapter(
    @Json(name = "name")
    val name: String,
    @Json(name = "uuid")
    val uuid: String
)
