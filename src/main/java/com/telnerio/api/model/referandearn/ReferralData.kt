package com.telnerio.api.model.referandearn

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing messages give empty strings.
 */
@JsonClass(generateAdapter = true)
data class ReferralData(
    @Json(name = "referral_invite_msg")
    val referralInviteMsg: String = "",
    @Json(name = "referral_share_msg")
    val referralShareMsg: String = ""
)
