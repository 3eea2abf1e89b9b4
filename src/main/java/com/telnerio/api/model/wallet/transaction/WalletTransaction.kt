package com.telnerio.api.model.wallet.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * next is null on the last page, previous on the first. results is required.
 */
@JsonClass(generateAdapter = true)
data class WalletTransaction(
    @Json(name = "next")
    val next: String? = null,
    @Json(name = "previous")
    val previous: String? = null,
    @Json(name = "results")
    val results: List<WalletTransactionItem>
)
