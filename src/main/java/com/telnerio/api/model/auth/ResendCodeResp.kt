/*
 * Response to a resend-code request, giving a phone code hash and a status string.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendCodeResp(
    @Json(name = "phone_code_hash") val phoneCodeHash: String = "",
    @Json(name = "status")          val status: String = "",
)
