/*
 * Request body for renewing a token; api_id and api_hash default to empty strings when they are
 * not given.
 */
package com.telnerio.api.model.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRenewRequest(
    @Json(name = "token")
    val token: String?,
    @Json(name = "user_id")
    val userId: Int?,
    @Json(name = "api_id")
    val apiId: String? = "",
    @Json(name = "api_hash")
    val apiHash: String? = ""
)
