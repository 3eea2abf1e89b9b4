/*
 * Holds one selectable subject: its check state, numeric id, name, text and three logo strings,
 * each mapped to its own snake_case JSON key.
 */
package com.telnerio.api.model.reportcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedSubject(
    @Json(name = "checked") val checked: Boolean,
    @Json(name = "id") val id: Int,
    @Json(name = "mobile_logo") val mobileLogo: String,
    @Json(name = "name") val name: String,
    @Json(name = "text") val text: String,
    @Json(name = "web_logo") val webLogo: String,
    @Json(name = "mobile_logo2") val mobileLogo2: String
)
