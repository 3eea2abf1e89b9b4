/*
 * Pairs an id, defaulting to 0, with answer text; Moshi generates its JSON adapter.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Solution (
        @Json(name = "id") val id : Int = 0,
        @Json(name = "user_answer") var userAnswer : String
)
