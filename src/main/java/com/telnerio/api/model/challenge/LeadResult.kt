/*
 * Holds one leaderboard row read from JSON; name, time taken and score are all non-null strings,
 * score included.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeadResult (
    @Json(name = "user_name") val userName:String,
    @Json(name = "time_taken") val timeTaken:String,
    @Json(name = "score") val score:String)
