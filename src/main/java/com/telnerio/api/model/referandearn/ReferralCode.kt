package com.telnerio.api.model.referandearn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class ReferralCode(
    @Json(name = "data")
    val data: ReferralData
)
