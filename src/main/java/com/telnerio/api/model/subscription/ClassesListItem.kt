/*
 * Holds a JSON text and id pair, defaulting to empty text and 0; toString returns only the text.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassesListItem(
    @Json(name = "text")
    val text: String = "",
    @Json(name = "id")
    val id: Int = 0
) {
    override fun toString(): String {
        return text
    }
}
