/*
 * Holds one subject, with its nested children and Resources lists, as Moshi reads it from JSON
 * under the Json names. Every property except children and resources has a default, which is used
 * when its key is absent.
 */
package com.telnerio.api.model.studentsubjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentSubjects(

	@Json(name="full_name")
	val fullName: String = "",

	@Json(name="children")
	val children: List<ChildrenItem>?,

	@Json(name="name")
	val name: String = "",

	@Json(name="has_test_series")
	val hasTestSeries: Boolean = false,

	@Json(name="show_test_series")
	val showTestSeries: Boolean = false,

	@Json(name="show_challenge")
	val showChallenge: Boolean = false,

	@Json(name="id")
	val id: Int = 0,

	@Json(name="is_extra_subject")
	val isExtraSubject: Boolean = false,

	@Json(name="resources")
	val resources: List<Resources>?,

	@Json(name="has_mock_quiz")
	val hasMockQuiz: Boolean = false
)
