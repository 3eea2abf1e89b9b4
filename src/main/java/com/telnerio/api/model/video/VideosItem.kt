package com.telnerio.api.model.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * duration is in seconds. Missing keys give "" or 0.
 */
@JsonClass(generateAdapter = true)
data class VideosItem(
    @Json(name = "youtube_id")
    val youtubeId: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "duration")
    val duration: Int = 0
)
