/*
 * Request body carrying one required flag, serialized under the key section_enabled.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperRequest(
        @Json(name = "section_enabled")
        val sectionEnabled: Boolean
)
