package com.telnerio.api.model.wallet.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys give "" or 0.0.
 */
@JsonClass(generateAdapter = true)
data class WalletTransactionItem(
    @Json(name = "activity")
    val activity: String = "",
    @Json(name = "action")
    val action: String = "",
    @Json(name = "amount")
    val amount: Double = 0.0,
    @Json(name = "created_at")
    val createdAt: String = ""
)
