/*
 * One category record read from JSON; each of its four fields falls back to zero or an empty
 * string when absent.
 */
package com.telnerio.api.model.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesItem(

	@Json(name="parent")
	val parent: Int = 0,

	@Json(name="name")
	val name: String = "",

	@Json(name="weight")
	val weight: Int = 0,

	@Json(name="id")
	val id: Int = 0
)
