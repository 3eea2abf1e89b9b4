/*
 * Describes a related product entry as Moshi maps it from JSON, with snake_case keys bound to
 * camelCase properties. Every property except packageType has a non-null default (an empty string,
 * 0 or false), so the constructor can be called with no arguments. packageType alone is nullable
 * and defaults to null.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter asks Moshi's code generator to produce the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class RelatedProductsItem(
    @Json(name = "description")
    val description: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "package_type")
    val packageType: String? = null,
    @Json(name = "discounted_price")
    val discountedPrice: Int = 0,
    @Json(name = "mobile_image_url")
    val mobileImageUrl: String = "",
    @Json(name = "meta_description")
    val metaDescription: String = "",
    @Json(name = "content_type")
    val contentType: String = "",
    @Json(name = "price")
    val price: Int = 0,
    @Json(name = "purchased_count")
    val purchasedCount: Int = 0,
    @Json(name = "download_url")
    val downloadUrl: String = "",
    @Json(name = "web_image_url")
    val webImageUrl: String = "",
    @Json(name = "price_diff")
    val priceDiff: Int = 0,
    @Json(name = "user_paid")
    val userPaid: Boolean = false,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "is_paid")
    val isPaid: Boolean = false,
    @Json(name = "discount_percent")
    val discountPercent: Int = 0
)
