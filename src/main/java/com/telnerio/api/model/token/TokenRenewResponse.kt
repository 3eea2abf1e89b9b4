package com.telnerio.api.model.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class TokenRenewResponse(
    @Json(name = "data")
    val data: Data
)
