/*
 * Describes a category's set of practice questions: the category's names and id, the list of Data
 * questions, subscription and paid flags, and a total count, with next as the only field that may
 * be null.
 */
package com.telnerio.api.model.practice.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PracticeQuestions(
    @Json(name = "category_full_name")
    val categoryFullName: String,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "data")
    val data: List<Data>,
    @Json(name = "has_subscription")
    val hasSubscription: Boolean,
    @Json(name = "is_paid_item")
    val isPaidItem: Boolean,
    @Json(name = "next")
    val next: String?,
    @Json(name = "total_questions")
    val totalQuestions: Int
)
