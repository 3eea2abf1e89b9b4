package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class ResourcesInfo(
    @Json(name = "category")
    val category: List<ResourcesCategory>,
    @Json(name = "practice")
    val practice: Practice,
    @Json(name = "name")
    val name: String,
    @Json(name = "has_subscription")
    val has_subscription: Boolean,
    @Json(name = "show_test_series")
    val show_test_series: Boolean,
    @Json(name = "mobile_logo")
    val mobile_logo: String,
    @Json(name = "is_chapter")
    val is_chapter: Boolean,
    @Json(name = "has_video")
    val has_video: Boolean,
    @Json(name = "is_subscription_available")
    val is_subscription_available: Boolean,
    @Json(name = "has_onlinetest")
    val has_onlinetest: Boolean,
    @Json(name = "parent_id")
    val parent_id: String,
    @Json(name = "has_test_series")
    val has_test_series: Boolean,
    @Json(name = "full_name")
    val full_name: String,
    @Json(name = "has_previous_year_questions")
    val has_previous_year_questions: Boolean,
    @Json(name = "children")
    val children: List<Children>,
    @Json(name = "is_subject")
    val is_subject: Boolean,
    @Json(name = "web_logo")
    val web_logo: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "has_practice")
    val has_practice: Boolean
)
