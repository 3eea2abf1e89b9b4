/*
 * Holds a blog post's title, excerpt, link and optional featured image as read from JSON; link
 * defaults to an empty string when the key is absent.
 */
package com.telnerio.api.model.blog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogPosts(

    @Json(name = "title")
    val title: Rendered,
    @Json(name = "excerpt")
    val excerpt: Rendered,
    @Json(name = "link")
    val link: String = "",
    @Json(name = "featured_image")
    val featuredImage: FeaturedImage?,

)
