/*
 * JSON body for verifying a phone code, with snake_case keys; each field has a default.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyOtpRequest(
    @Json(name = "phone_code_hash") val phoneCodeHash: String = "",
    @Json(name = "phone_number") val phoneNumber: String = "",
    @Json(name = "phone_code") val phoneCode: String = "",
)
