/*
 * Holds a user's names, user type, class category and newsletter flag under snake_case JSON keys;
 * only the category and flag accept null.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "user_class_category")
    val userClassCategory: Int?,
    @Json(name = "user_type")
    val userType: String,
    @Json(name = "newsletter_subscribed")
    val newsletterSubscribed: Boolean?
)
