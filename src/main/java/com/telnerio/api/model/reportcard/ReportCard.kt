package com.telnerio.api.model.reportcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * testpaper, practice and selected_subjects are required. test_series may be null.
 */
@JsonClass(generateAdapter = true)
data class ReportCard(
    @Json(name = "testpaper")
    val testpaper: ReportTestpaper,
    @Json(name = "practice")
    val practice: ReportPractice,
    @Json(name = "test_series")
    val testSeries: List<TestSeries>? = null,
    @Json(name = "selected_subjects")
    val selectedSubjects: List<SelectedSubject>
)
