package com.telnerio.api.model.contact_us

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * phone_number may be null or absent. Either way the result is PhoneNumber(null).
 */
@JsonClass(generateAdapter = true)
data class PhoneNumber(
    @Json(name = "phone_number")
    val phoneNumber: String?
)
