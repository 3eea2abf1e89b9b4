/*
 * Holds one nullable message, read from the JSON key "msg".
 */
package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitResponse(
    @Json(name = "msg") val message: String?
)
