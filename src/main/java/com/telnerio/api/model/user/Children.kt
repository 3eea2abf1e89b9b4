/*
 * Holds one child entry decoded by Moshi; every property is non-null with no default, so each of
 * the six keys must be present.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Children(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "weight")
    val weight: Int,
    @Json(name = "parent")
    val parent: Int,
    @Json(name = "web_logo")
    val web_logo: String,
    @Json(name = "mobile_logo")
    val mobile_logo: String
)
