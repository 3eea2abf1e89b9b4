/*
 * Holds six nullable fields of one stats entry, each mapped to a snake_case JSON key. None has a
 * default, so a missing key and an explicit null both end as null.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsItem(
    @Json(name = "category")
    val category: Int?,
    @Json(name = "content_type")
    val contentType: Int?,
    @Json(name = "type")
    val type: Int?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "paid_item_count")
    val paidItemCount: Int?,
    @Json(name = "free_item_count")
    val freeItemCount: Int?
)
