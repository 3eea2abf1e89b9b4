/*
 * Pairs a required id with a required solution string under JSON keys of the same names.
 */
package com.telnerio.api.model.importantquestions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Solution(
	@Json(name = "id")
	val id: Int,
	@Json(name = "solution")
	val solution: String
)
