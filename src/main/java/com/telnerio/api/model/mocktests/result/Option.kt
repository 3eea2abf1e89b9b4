/*
 * Data for one option read from snake_case JSON keys; option_id falls back to 0 when the key is
 * absent.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "is_correct")
    val isCorrect: Boolean,
    @Json(name = "option")
    val option: String,
    @Json(name = "option_id")
    val optionId: Int = 0,
    @Json(name = "selected")
    val selected: Boolean
)
