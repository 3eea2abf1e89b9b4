package com.telnerio.api.model.usersubscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.telnerio.api.model.subscription.SubscribedSubject

/**
 * subscribedSubjects is required; the other keys fall back to "" or false.
 */
@JsonClass(generateAdapter = true)
data class UserSubscriptionItem(
    @Json(name = "order_id")
    val orderId: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "subscribed_subjects")
    val subscribedSubjects: List<SubscribedSubject>,
    @Json(name = "created_at")
    val createdAt: String = "",
    @Json(name = "expires_at")
    val expiresAt: String = "",
    @Json(name = "has_receipt")
    val hasReceipt: Boolean = false
)
