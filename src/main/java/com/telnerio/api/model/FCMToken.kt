package com.telnerio.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Callers set one of token or fcmToken. The unset one stays null and is left out of the JSON.
 */
@JsonClass(generateAdapter = true)
data class FCMToken(
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "fcm_token")
    val fcmToken: String? = null
)
