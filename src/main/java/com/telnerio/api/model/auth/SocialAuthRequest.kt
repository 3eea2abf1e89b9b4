/*
 * JSON body for a social sign-in call, read and written by Moshi; every field has a default,
 * platform's being android.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialAuthRequest(
    @Json(name = "token") val token: String = "",
    @Json(name = "provider") val provider: String = "",
    @Json(name = "JwtToken") val jwtToken: String = "",
    @Json(name = "platform") val platform: String = "android",
)
