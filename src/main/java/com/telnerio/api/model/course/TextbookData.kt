/*
 * Holds a textbook's name and uuid, both required strings.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextbookData(
    @Json(name = "name")
    val name: String,
    @Json(name = "uuid")
    val uuid: String
)
