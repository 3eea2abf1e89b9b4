/*
 * Moshi-mapped category child holding parent and own ids, a name, a weight, and optional mobile
 * and web logo strings that default to empty.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryChildItem(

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
	val webLogo: String? = ""
)
