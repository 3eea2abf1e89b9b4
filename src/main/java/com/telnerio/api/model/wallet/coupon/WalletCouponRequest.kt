package com.telnerio.api.model.wallet.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * coupon is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class WalletCouponRequest(
    @Json(name = "coupon")
    val coupon: String
)
