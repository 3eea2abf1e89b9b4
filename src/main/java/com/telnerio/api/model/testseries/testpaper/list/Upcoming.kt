/*
 * Wraps a nullable list of result items read from a "results" key.
 */
package com.telnerio.api.model.testseries.testpaper.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Upcoming(
    @Json(name = "results") val results: List<ResultsItem?>?
)
