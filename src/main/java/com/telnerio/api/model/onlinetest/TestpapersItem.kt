/*
 * Holds one test paper entry read from JSON. Every field has a default except isPublished, so JSON
 * lacking is_published cannot become an instance.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestpapersItem(

    @Json(name = "testpaper")
    val testpaper: String = "",

    @Json(name = "price")
    val price: Int = 0,

    @Json(name = "has_attempted")
    val hasAttempted: Boolean = false,

    @Json(name = "user_paid")
    val userPaid: Boolean = false,

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "is_paid")
    val isPaid: Boolean = false,

    @Json(name = "category")
    val category: Int = 0,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "is_published")
    val isPublished: Boolean
)
