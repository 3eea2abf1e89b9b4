package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/***
 * Online test data Json object, which consists of the lists
 * of test papers available for a subject or chapter
 */
@JsonClass(generateAdapter = true)
data class OnlineTestDetails(
    @Json(name = "is_subject")
    val isSubject: Boolean = false,
    @Json(name = "is_chapter")
    val isChapter: Boolean = false,
    @Json(name = "testpapers_paid")
    val testpapersPaid: List<TestpapersPaidItem>?,
    @Json(name = "testpapers")
    val testpapers: List<TestpapersItem>?,
    @Json(name = "full_name")
    val fullName: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "categories")
    val categories: List<CategoriesItem>?,
    @Json(name = "related_products")
    val relatedProducts: List<RelatedProductsItem>?,
    @Json(name = "status")
    val status: String = ""
)
