/*
 * Holds one test paper's data as read from JSON: its name, category, IDs, question count, timing,
 * a correct-answer string and an optional list of sections. Several @Json names differ from the
 * property names.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except sections has a default, so sections must be passed when constructing
 * directly.
 */
@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperTakeTestCleaned(

	@Json(name="category_full_name")
	var categoryFullName: String = "",

	@Json(name="timeTaken")
 	var timeTaken: Int = 0,

	@Json(name="noOfQuestions")
	var noOfQuestions: Int = 0,

	@Json(name="testPaperID")
	var testPaperID: Int = 0,

	@Json(name="testSeriesID")
	var testSeriesID: Int = 0,

	@Json(name="correctAnswered")
	var correctAnswered: String = "",

	@Json(name="has_opt_sec_q")
	val hasOptSecQ: Boolean = false,

	@Json(name="testPaperName")
	var testPaperName: String = "",

	@Json(name="testDuration")
	var testDuration: Int = 0,

	@Json(name="sections")
	var sections: List<SectionsItemCleaned>?,

	@Json(name="section_enabled")
	val sectionEnabled: Boolean? = true
)
