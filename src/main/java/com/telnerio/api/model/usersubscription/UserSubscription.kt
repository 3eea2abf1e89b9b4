package com.telnerio.api.model.usersubscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * next is null on the last page, previous on the first. results may be null.
 */
@JsonClass(generateAdapter = true)
data class UserSubscription(
    @Json(name = "next")
    val next: String? = null,
    @Json(name = "previous")
    val previous: String? = null,
    @Json(name = "results")
    val results: List<UserSubscriptionItem>? = null
)
