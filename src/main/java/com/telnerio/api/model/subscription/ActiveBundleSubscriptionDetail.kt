/*
 * Holds one active bundle subscription read from JSON through a Moshi-generated adapter;
 * isExpanded is mutable and defaults to false.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveBundleSubscriptionDetail(
    val id: Int,
    val name: String,
    val order_id: String,
    val has_receipt: Boolean,
    val created_at: String,
    val expires_at: String,
    var isExpanded: Boolean? = false,
    val subscribed_subjects: List<SubscribedSubject>,
)
