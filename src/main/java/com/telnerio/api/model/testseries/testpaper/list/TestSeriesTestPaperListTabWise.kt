/*
 * Holds one tab's page of test papers as decoded by Moshi, with paging links, a total count, the
 * current page name and a list of result items.
 */
package com.telnerio.api.model.testseries.testpaper.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation targets this class; the defaults on next, previous, count and
 * currentPageName apply only when a key is absent.
 */
@JsonClass(generateAdapter = true)
data class TestSeriesTestPaperListTabWise(
    @Json(name = "id") val id: Int?,
    @Json(name = "category_id") val category_id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "category_full_name") val category_full_name: String?,
    @Json(name = "category_name") val category_name: String?,
    @Json(name = "next") val next: String? = "",
    @Json(name = "previous") val previous: String? = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "current_page_name") val currentPageName: String = "",
    @Json(name = "results") val results: List<ResultsItem?>?
)
