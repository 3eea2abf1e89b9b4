package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, category_id, category_name, title and is_featured are required; the rest may be null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionData(
    @Json(name = "id")
    val id: Int,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "is_featured")
    val isFeatured: Boolean,
    @Json(name = "subjects")
    val subjects: List<SubjectItem>?,
    @Json(name = "subject_ids")
    val subjectIds: List<Int>?,
    @Json(name = "expiry_start_date")
    val expiryStartDate: String?,
    @Json(name = "expiry_end_date")
    val expiryEndDate: String?,
    @Json(name = "expiry_display_value")
    val expiryDisplayValue: String?,
    @Json(name = "price")
    val price: Int?,
    @Json(name = "discounted_price")
    val discountedPrice: Int?,
    @Json(name = "teaser")
    val teaser: String?,
    @Json(name = "mobile_teaser")
    val mobileTeaser: String?
)
