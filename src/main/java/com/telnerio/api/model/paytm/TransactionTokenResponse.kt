/*
 * Pairs a response body and head, both required and non-null, under the JSON keys body and head.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionTokenResponse(
    @Json(name = "body")
    val body: Body,
    @Json(name = "head")
    val head: Head
)
