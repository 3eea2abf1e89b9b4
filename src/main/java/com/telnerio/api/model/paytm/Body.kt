/*
 * Holds the body object that BodyJsonAdapter decodes. Every property is nullable, so any of its
 * five keys may be absent or null, and resultInfo holds a nested ResultInfo.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body(
    @Json(name = "extraParamsMap") val extraParamsMap: String?,
    @Json(name = "authenticated") val authenticated: Boolean?,
    @Json(name = "isPromoCodeValid") val isPromoCodeValid: Boolean?,
    @Json(name = "resultInfo")  val resultInfo: ResultInfo?,
    @Json(name = "txnToken")    val txnToken: String?
)
