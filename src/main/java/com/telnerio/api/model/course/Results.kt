/*
 * Declares the course result record that Moshi maps from snake_case JSON keys. The list properties
 * and subOrder may be null, while every other property is non-null, so a JSON null for one of
 * those fails parsing.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Results (
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "alternate_solutions_data") val alternateSolutionsData: List<AlternateSolutionsData>?,
    @Json(name = "num_solutions_data") val numSolutionsData: List<NumSolutionsData>?,
    @Json(name = "options_data") val optionsData: List<OptionsData>?,
    @Json(name = "marks") val marks: Int,
    @Json(name = "order") val order: Int,
    @Json(name = "sub_order") val subOrder: Int?,
    @Json(name = "question") val question: String,
    @Json(name = "solution_data") val solutionData: List<SolutionData>?,
    @Json(name = "youtube_id") val youtubeId: String
)
