/*
 * Wraps the list stored under the JSON key active_bundle_subscriptions; Moshi generates its
 * adapter from the annotation.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveBundleSubscriptionResponse(
    @Json(name = "active_bundle_subscriptions")
    val activeBundleSubscriptions: List<ActiveBundleSubscriptionDetail>
)
