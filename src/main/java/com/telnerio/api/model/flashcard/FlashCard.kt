/*
 * Pairs a required topic id and name with a cards list that may be null.
 */
package com.telnerio.api.model.flashcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlashCard (
        @Json(name = "cards")
        val cards: List<Card>?,
        @Json(name = "topic_id")
        val topicId: Int,
        @Json(name = "topic_name")
        val topicName: String
)
