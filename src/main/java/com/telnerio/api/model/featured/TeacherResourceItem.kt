/*
 * Holds one teacher resource entry with the same nine JSON keys and defaults as FeaturedItem,
 * mapped by Moshi.
 */
package com.telnerio.api.model.featured

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only hideInApp lacks a default, so a JSON object without hide_in_app cannot be built into this
 * class.
 */
@JsonClass(generateAdapter = true)
data class TeacherResourceItem(
    @Json(name = "pwa_url")      val pwaUrl: String? = "",
    @Json(name = "id")           val id: Int = 0,
    @Json(name = "title")        val title: String = "",
    @Json(name = "image_mobile") val imageMobile: String = "",
    @Json(name = "image_web")    val imageWeb: String = "",
    @Json(name = "has_pwa_url")  val hasPwaUrl: Boolean = false,
    @Json(name = "url")          val url: String = "",
    @Json(name = "image_mobile2")val imageMobile2: String? = "",
    @Json(name = "hide_in_app")  val hideInApp: Boolean,
)
