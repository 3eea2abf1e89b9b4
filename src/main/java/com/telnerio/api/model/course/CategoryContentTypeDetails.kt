/*
 * Holds the JSON payload for a category's content-type details, where each @Json name binds a
 * snake_case key to a camelCase property and the nested lists hold other model types.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and the scalar properties fall back to false or an
 * empty string when their key is absent, while list elements may be null.
 */
@JsonClass(generateAdapter = true)
data class CategoryContentTypeDetails(
        @Json(name = "content_paid")
        val contentPaid: List<ContentPaidItem?>?,
        @Json(name = "is_subject")
        val isSubject: Boolean = false,
        @Json(name = "is_chapter")
        val isChapter: Boolean = false,
        @Json(name = "full_name")
        val fullName: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "id")
        val id: String = "",
        @Json(name = "type")
        val type: String = "",
        @Json(name = "related_products")
        val relatedProducts: List<RelatedProductsItem?>?,
        @Json(name = "content")
        val content: List<ContentItem?>?,
        @Json(name = "status")
        val status: String = "",
        @Json(name = "categories")
        val categories: List<CategoryChildItem?>?,
        @Json(name = "previous_year_papers")
        val previousYearPapers: List<PreviousYearQuestion?>?
)
