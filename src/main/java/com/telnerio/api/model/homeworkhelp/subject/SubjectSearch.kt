/*
 * Search filter with an optional category id defaulting to 0 and an unanswered-only flag
 * defaulting to false.
 */
package com.telnerio.api.model.homeworkhelp.subject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectSearch(
        @Json(name = "category_id") val categoryId: Int? = 0,
        @Json(name = "show_only_unanswered") val showOnlyUnanswered: Boolean = false
)
