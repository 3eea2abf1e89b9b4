/*
 * Pairs an id that defaults to 0 with a required user_answer string, for generated Moshi JSON
 * mapping.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolutionItemCleaned(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "user_answer")
    var userAnswer: String
)
