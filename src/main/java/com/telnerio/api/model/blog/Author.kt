/*
 * Describes a blog author read from JSON. Only "meta" has no default; every other field falls back
 * to an empty string or zero when its key is absent.
 */
package com.telnerio.api.model.blog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys mix casing, such as "ID" and "URL", and must match exactly to be picked up.
 */
@JsonClass(generateAdapter = true)
data class Author(
    @Json(name = "meta")
    val meta: Meta,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "nickname")
    val nickname: String = "",
    @Json(name = "last_name")
    val lastName: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "registered")
    val registered: String = "",
    @Json(name = "ID")
    val id: Int = 0,
    @Json(name = "avatar")
    val avatar: String = "",
    @Json(name = "first_name")
    val firstName: String = "",
    @Json(name = "slug")
    val slug: String = "",
    @Json(name = "URL")
    val url: String = "",
    @Json(name = "username")
    val username: String = "",
)
