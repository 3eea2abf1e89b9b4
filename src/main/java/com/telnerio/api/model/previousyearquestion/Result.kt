package com.telnerio.api.model.previousyearquestion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telnerio.api.model.importantquestions.Option
import com.telnerio.api.model.importantquestions.Solution

/**
 * The lists may be null. Options and solutions have the important-questions shape.
 */
@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "question")
    val question: String = "",
    @Json(name = "years")
    val years: List<Int>? = null,
    @Json(name = "option")
    val option: List<Option>? = null,
    @Json(name = "solution")
    val solution: List<Solution>? = null
)
