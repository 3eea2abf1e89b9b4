/*
 * Holds one tag's uuid, book and chapter references, name and integer order, each mapped from its
 * snake_case JSON key.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsList(
    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "book_uuid")
    val bookUUID: String,

    @Json(name = "chapter_id")
    val chapterId: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "order")
    val order: Int
)
