package com.telnerio.api.model.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * actor is required. verb and timesince fall back to "".
 */
@JsonClass(generateAdapter = true)
data class NotificationItem(
    @Json(name = "actor")
    val actor: Actor,
    @Json(name = "verb")
    val verb: String = "",
    @Json(name = "timesince")
    val timesince: String = ""
)
