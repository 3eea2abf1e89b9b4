/*
 * Holds the seven fields of a transaction token request, each mapped to the upper-case JSON key in
 * its @Json annotation.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so reading JSON requires every key.
 */
@JsonClass(generateAdapter = true)
data class TransactionTokenRequest(
    @Json(name = "CALLBACK_URL")
    val cALLBACKURL: String,
    @Json(name = "CUST_ID")
    val cUSTID: String,
    @Json(name = "IS_PROD")
    val iSPROD: Boolean,
    @Json(name = "MID")
    val mID: String,
    @Json(name = "ORDER_ID")
    val oRDERID: String,
    @Json(name = "TXN_AMOUNT")
    val tXNAMOUNT: String,
    @Json(name = "WEBSITE")
    val wEBSITE: String
)
