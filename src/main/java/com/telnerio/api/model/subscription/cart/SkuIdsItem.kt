/*
 * Lists the free and regular subject ids tied to one subscription id in a cart; subscriptionId
 * defaults to 0 when its key is absent.
 */
package com.telnerio.api.model.subscription.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkuIdsItem(
        @Json(name = "subscription_id")
        val subscriptionId: Int = 0,
        @Json(name = "free_subject_ids")
        val freeSubjectIds: List<Int>?,
        @Json(name = "subject_ids")
        val subjectIds: List<Int>?
)
