/*
 * Wraps the ChallengeResult that the JSON carries under the key accepted_testpaper.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptChallengeResponse(
    @Json(name = "accepted_testpaper")
    val acceptedChallenge: ChallengeResult,
)
