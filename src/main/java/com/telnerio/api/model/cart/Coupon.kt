package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give an empty coupon and false.
 */
@JsonClass(generateAdapter = true)
data class Coupon(
    @Json(name = "coupon")
    val coupon: String = "",
    @Json(name = "is_coupon_valid")
    val isCouponValid: Boolean = false
)
