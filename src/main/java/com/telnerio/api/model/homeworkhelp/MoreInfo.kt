/*
 * Carries four JSON values, each mapped from a snake_case key; all are non-null and lack defaults,
 * so every key is required.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreInfo(
    @Json(name = "marker")
    val marker: Int,
    @Json(name = "middle_content_app")
    val middleContentApp: String,
    @Json(name = "start_count")
    val startCount: Int,
    @Json(name = "top_content_app")
    val topContentApp: String
)
