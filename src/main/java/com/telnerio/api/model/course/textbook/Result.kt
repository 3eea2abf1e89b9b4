/*
 * Holds one textbook question with its id, name, order and question text, all of which JSON must
 * give. The four solution and option lists, sub_order and youtube_id are nullable, so JSON may
 * omit them or set them to null.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
        @Json(name = "alternate_solutions_data")
        val alternateSolutionsData: List<AlternateSolutionsData>?,
        @Json(name = "id")
        val id: Int,
        @Json(name = "name")
        val name: String,
        @Json(name = "num_solutions_data")
        val numSolutionsData: List<NumSolutionsData>?,
        @Json(name = "options_data")
        val optionsData: List<OptionsData>?,
        @Json(name = "order")
        val order: Int,
        @Json(name = "question")
        val question: String,
        @Json(name = "solution_data")
        val solutionData: List<SolutionData>?,
        @Json(name = "sub_order")
        val subOrder: Int?,
        @Json(name = "youtube_id")
        val youtubeId: String?
)
