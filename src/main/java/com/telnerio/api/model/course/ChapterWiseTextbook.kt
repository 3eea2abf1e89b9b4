/*
 * Holds one textbook entry read from JSON: six required properties mapped from snake_case keys,
 * such as is_enabled to isEnable.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterWiseTextbook(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "is_enabled") val isEnable: Boolean,
    @Json(name = "mobile_logo") val mobileLogo: String,
    @Json(name = "name") val name: String,
    @Json(name = "web_logo") val webLogo: String,
    @Json(name = "label") val label: String
)
