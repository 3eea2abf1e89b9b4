/*
 * Holds one previous-year question record with six required fields: five strings and an integer
 * year, each bound to a JSON key of the same name.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousYearQuestion(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "year")
    val year: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "set")
    val set: String,
    @Json(name = "title")
    val title: String,
)
