/*
 * Holds one category entry from the online-test JSON, with each snake_case key mapped to a
 * property that defaults to zero or empty when absent.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesItem(
    @Json(name = "parent")
    val parent: Int = 0,
    @Json(name = "mobile_logo")
    val mobileLogo: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "weight")
    val weight: Int = 0,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "web_logo")
    val webLogo: String = ""
)
