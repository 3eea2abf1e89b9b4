package com.telnerio.api.model.reportcard.subject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telnerio.api.model.reportcard.ReportPractice
import com.telnerio.api.model.reportcard.ReportTestpaper

/**
 * testpaper and practice are required. name falls back to "".
 */
@JsonClass(generateAdapter = true)
data class SubjectReportCard(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "testpaper")
    val testpaper: ReportTestpaper,
    @Json(name = "practice")
    val practice: ReportPractice
)
