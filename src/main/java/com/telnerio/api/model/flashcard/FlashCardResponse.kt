/*
 * Top-level flashcard payload: a required category name and count, plus a flash card list that may
 * be null.
 */
package com.telnerio.api.model.flashcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlashCardResponse (
        @Json(name = "category_name")
        val categoryName: String,
        @Json(name = "count")
        val count: Int,
        @Json(name = "flash_cards")
        val flashCards: List<FlashCard>?
)
