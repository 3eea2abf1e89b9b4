/*
 * Moshi model for a subscription catalogue response, holding category lists, the subscriptions
 * that SubscriptionDataJsonAdapter decodes, and the current selections.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults of 0 and an empty string apply when those keys are absent, while classesList alone may
 * be null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionDetail(
    @Json(name = "class_level_categories")
    val classesList: List<ClassLevelCategoriesItem>?,
    @Json(name = "top_level_categories")
    val topLevelCategories: List<TopLevelCategoriesItem>,
    @Json(name = "subscriptions")
    val subscriptions: List<SubscriptionData>,
    @Json(name = "selected_top_level_category_id")
    val selectedTopLevelCategoryId: Int = 0,
    @Json(name = "current_class_level")
    val current_class_level: Int = 0,
    @Json(name = "current_top_level")
    val current_top_level: Int = 0,
    @Json(name = "teaser")
    val teaser: String = ""
)
