package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null. A missing key takes "", while a JSON null fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ResendCodeRequest(
    @Json(name = "api_id")       val apiId: String = "",
    @Json(name = "api_hash")     val apiHash: String = "",
    @Json(name = "phone_number") val phoneNumber: String = "",
)
