/*
 * Holds one course content record mapped from JSON with snake_case keys; each property has a
 * default, so a key missing from the payload leaves an empty string, zero or false.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the DataJsonAdapter class for this type.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "file_url")
    val fileUrl: String = "",
    @Json(name = "file_path")
    val filePath: String = "",
    @Json(name = "content_type")
    val contentType: Int = 0,
    @Json(name = "file_name")
    val fileName: String = "",
    @Json(name = "is_published")
    val isPublished: Boolean = false,
    @Json(name = "description")
    val description: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "category")
    val category: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "has_download")
    val hasDownload: Boolean = false,
    @Json(name = "content")
    val content: String = ""
)
