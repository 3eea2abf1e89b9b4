/*
 * Holds a book name, which is required, together with its chapter list, which may be null or
 * absent.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TBChapterResponse(
    @param:Json(name = "book_name") val bookName: String,
    @param:Json(name = "chapters") val chapters: List<Chapter>?
)
