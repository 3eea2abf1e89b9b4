/*
 * Wraps the one required msg string of a JSON object as a non-null property.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MockTestPaperSubmitResponse(
    @Json(name = "msg")
    val msg: String
)
