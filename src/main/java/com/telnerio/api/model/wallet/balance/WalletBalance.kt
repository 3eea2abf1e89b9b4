package com.telnerio.api.model.wallet.balance

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * balance falls back to 0.0 when missing.
 */
@JsonClass(generateAdapter = true)
data class WalletBalance(
    @Json(name = "balance")
    val balance: Double = 0.0
)
