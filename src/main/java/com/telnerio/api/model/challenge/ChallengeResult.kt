/*
 * Holds one challenge record decoded from JSON: eleven non-null fields, each mapped from a
 * snake_case key through its @Json name, with timestamps and URLs kept as raw strings.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up the adapter class named ChallengeResultJsonAdapter in
 * this package instead of reflecting over the constructor.
 */
@JsonClass(generateAdapter = true)
data class ChallengeResult (
    @Json(name = "testpaper_id") val testPaperId: Int,
    @Json(name = "mobile_app_whatsapp_share_url") val whatsAppUrl: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "testpaper_start_at") val startedAt: String,
    @Json(name = "validity_till") val valid_tll: String,
    @Json(name = "created_by") val createdBy: String,
    @Json(name = "code") val code: String,
    @Json(name = "challenge_name") val challengeName: String,
    @Json(name = "can_take_test") val canTakeTest: Boolean,
    @Json(name = "share_url") val shareUrl: String,
    @Json(name = "can_show_result") val canShowResult: Boolean
)
