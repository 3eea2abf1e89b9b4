/*
 * Models one paid course content item as read from JSON, with snake_case keys mapped to camelCase
 * properties and every property given a default that is used when its key is absent.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter flag makes Moshi use ContentPaidItemJsonAdapter, so any change to the constructor
 * parameters must be mirrored there.
 */
@JsonClass(generateAdapter = true)
data class ContentPaidItem(
    @Json(name = "price") val price: Int = 0,
    @Json(name = "is_published") val isPublished: Boolean = false,
    @Json(name = "description") val description: String = "",
    @Json(name = "user_paid") val userPaid: Boolean = false,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "is_paid") val isPaid: Boolean = false,
    @Json(name = "title") val title: String = "",
    @Json(name = "download_url") val downloadUrl: String? = "",
    @Json(name = "download_solution_url") val downloadSolutionUrl: String? = "",
    @Json(name = "file_name") val fileName: String? = "",
    @Json(name = "solution_file_name") val solutionFileName: String? = "",
    @Json(name = "file_path") val filePath: String? = "",
    @Json(name = "category") val category: Int = 0,
)
