/*
 * Holds a profile reply in which every property except newsletterSubscribed has a default, so a
 * JSON object missing any other key still yields an instance with 0 or empty strings.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileResponse(
    @Json(name = "user_class_category")
    val userClassCategory : Int = 0,
    @Json(name = "last_name")
    val lastName : String = "",
    @Json(name = "user_type_id")
    val userTypeId : String = "",
    @Json(name = "first_name")
    val firstName : String = "",
    @Json(name = "user_class_category_name")
    val userClassCategoryName : String = "",
    @Json(name = "newsletter_subscribed")
    val newsletterSubscribed : Boolean?,
    @Json(name = "delete_message")
    val deleteMessage : String = ""
)
