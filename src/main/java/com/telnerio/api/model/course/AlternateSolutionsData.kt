/*
 * Moshi-mapped record pairing an integer id with one alternate solution's text.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternateSolutionsData(

	@Json(name="id")
	val id: Int,

	@Json(name="solution")
	val solution: String
)
