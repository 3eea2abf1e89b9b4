/*
 * One video list record from JSON: the flags, names and id fall back to false, an empty string or
 * zero when absent, while the two lists have no default and are nullable.
 */
package com.telnerio.api.model.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoList(

	@Json(name="is_subject")
	val isSubject: Boolean = false,

	@Json(name="category_full_name")
	val categoryFullName: String = "",

	@Json(name="is_chapter")
	val isChapter: Boolean = false,

	@Json(name="name")
	val name: String = "",

	@Json(name="videos")
	val videos: List<VideosItem>?,

	@Json(name="id")
	val id: Int = 0,

	@Json(name="categories")
	val categories: List<CategoriesItem>?
)
