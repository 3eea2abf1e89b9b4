package com.telnerio.api.model.subscription.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coupon code, serialised under the `coupon_code` key.
 */
@JsonClass(generateAdapter = true)
data class CouponCode(
    @Json(name = "coupon_code") val couponCode: String = "",
)
