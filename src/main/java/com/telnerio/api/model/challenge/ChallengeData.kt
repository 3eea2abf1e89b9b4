/*
 * Groups the category list with two Tests values read from the keys by_me and to_me.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeData(
    @Json(name = "categories")
    val categories: List<Category>,
    @Json(name = "by_me")
    val byMe: Tests,
    @Json(name = "to_me")
    val toMe: Tests,
)
