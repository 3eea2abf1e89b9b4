/*
 * Holds a decoded head object. responseTimestamp and version are required non-null strings, while
 * requestId and signature are optional.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Head(
    @Json(name = "requestId") val requestId: String?,
    @Json(name = "responseTimestamp") val responseTimestamp: String,
    @Json(name = "signature") val signature: String?,
    @Json(name = "version") val version: String
)
