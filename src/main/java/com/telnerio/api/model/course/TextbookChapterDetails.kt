/*
 * Holds a chapter's book and category names plus an optional tag list, each mapped from a
 * snake_case JSON key.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextbookChapterDetails(
    @Json(name = "book_name")
    val bookName: String,
    @Json(name = "cat_name")
    val catName: String,
    @Json(name = "tags_list")
    val tagsList: List<TagsList>?
)
