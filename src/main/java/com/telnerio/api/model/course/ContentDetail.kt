/*
 * Wraps a Data payload with a status string that takes a default when it is absent.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentDetail(

	@Json(name="data")
	val data: Data,

	@Json(name="status")
	val status: String = ""

)
