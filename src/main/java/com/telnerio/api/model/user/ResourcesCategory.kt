/*
 * Maps one resource category JSON object onto eight properties whose names mirror its keys; none
 * is nullable or has a default, so every one must be given when constructing an instance.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourcesCategory(
    @Json(name = "name")
    val name : String,
    @Json(name = "data_type")
    val data_type : Int,
    @Json(name = "color")
    val color : String,
    @Json(name = "symbol")
    val symbol : String,
    @Json(name = "id")
    val id : Int,
    @Json(name = "web_url")
    val web_url : String,
    @Json(name = "logo")
    val logo : String,
    @Json(name = "logo_mobile")
    val logo_mobile : String
)
