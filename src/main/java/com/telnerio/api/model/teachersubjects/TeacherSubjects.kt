/*
 * Describes one subject under snake_case JSON keys, with nested children and resources lists;
 * Moshi reads and writes it through the generated TeacherSubjectsJsonAdapter.
 */
package com.telnerio.api.model.teachersubjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("unused")
data class TeacherSubjects(
    @Json(name = "full_name")
    val fullName: String = "",
    @Json(name = "children")
    val children: List<ChildrenItem?>?,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "has_test_series")
    val hasTestSeries: Boolean = false,
    @Json(name = "show_test_series")
    val showTestSeries: Boolean = false,
    @Json(name = "show_challenge")
    val showChallenge: Boolean,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "resources")
    val resources: List<Resources?>?,
    @Json(name = "has_mock_quiz")
    val hasMockQuiz: Boolean = false
)
