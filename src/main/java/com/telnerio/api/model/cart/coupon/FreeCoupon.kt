package com.telnerio.api.model.cart.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give empty strings.
 */
@JsonClass(generateAdapter = true)
data class FreeCoupon(
    @Json(name = "coupon")
    val coupon: String = "",
    @Json(name = "description")
    val description: String = ""
)
