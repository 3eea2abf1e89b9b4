package com.telnerio.api.model.extrasubject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * categories may be null; the selection screen replaces it with its edited list.
 */
@JsonClass(generateAdapter = true)
data class ExtraSubjectSelection(
    @Json(name = "categories")
    var categories: List<Category>? = null
)
