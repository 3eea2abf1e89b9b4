/*
 * One answer choice: an integer id paired with the choice's text.
 */
package com.telnerio.api.model.practice.list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "id")
    val id: Int,
    @Json(name = "option")
    val option: String
)
