/*
 * Holds the optional "msg" text of a verification response, which may be null.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyMobileResponse(
    @Json(name = "msg")
    val message: String?,
)
