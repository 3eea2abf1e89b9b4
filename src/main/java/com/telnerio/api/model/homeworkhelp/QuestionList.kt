/*
 * Page of questions decoded from JSON by QuestionListJsonAdapter, with paging links, a count, the
 * page name, questions, subjects, a phone flag and extra info.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * next, previous, count and currentPageName may be absent from JSON and take their defaults;
 * hasPhoneNumber must be present.
 */
@JsonClass(generateAdapter = true)
data class QuestionList(
    @Json(name = "next")
    val next: String? = "",
    @Json(name = "previous")
    val previous: String? = "",
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "current_page_name")
    val currentPageName: String = "",
    @Json(name = "results")
    val results: List<Question>?,
    @Json(name = "subjects")
    val subjects: List<Subject>?,
    @Json(name = "has_phone_number")
    val hasPhoneNumber: Boolean,
    @Json(name = "more_info")
    val moreInfo: MoreInfo?
)
