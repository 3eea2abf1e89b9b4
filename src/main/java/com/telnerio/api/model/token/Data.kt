/*
 * Pairs a token string with its Int expiry, mapped to the JSON keys expires_at and token.
 */
package com.telnerio.api.model.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "expires_at")
    val expiresAt: Int,
    @Json(name = "token")
    val token: String
)
