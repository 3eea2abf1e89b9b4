package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
data class CartRequest(
    @Json(name = "op")
    val op: String,
    @Json(name = "sku_ids")
    val skuIds: List<Int>,
    @Json(name = "type")
    val type: String
)
