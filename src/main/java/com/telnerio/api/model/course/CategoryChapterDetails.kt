/*
 * Moshi-mapped chapter listing with optional children, a subscription flag defaulting to false and
 * a name defaulting to empty.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryChapterDetails(

	@Json(name="children")
	val children: List<ChildrenItem>?,

	@Json(name="has_subscription")
	val hasSubscription: Boolean = false,

	@Json(name="name")
	val name: String = ""
)
