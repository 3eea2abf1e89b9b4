/*
 * Holds a chapter name, which is required, together with its exercise node list, which may be null
 * or missing.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TBExerciseResponse(
    @Json(name = "chapter_name")
    val chapterName: String,
    @Json(name = "exercise_nodes")
    val exerciseNodes: List<ExerciseNode>?
)
