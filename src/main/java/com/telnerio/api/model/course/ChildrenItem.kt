/*
 * Holds a JSON record with a parent id, name, weight, id, two logo strings and a free-subject
 * flag; the logos and the flag fall back to defaults when absent.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildrenItem(

	@Json(name="parent")
	val parent: Int,

	@Json(name="mobile_logo")
	val mobileLogo: String? = "",

	@Json(name="name")
	val name: String,

	@Json(name="weight")
	val weight: Int,

	@Json(name="id")
	val id: Int,

	@Json(name="web_logo")
	val webLogo: String? = "",

	@Json(name="is_free_subject")
	val isFreeSubject: Boolean = false

)
