/*
 * Holds a challenge category with id, name and text; its string form is only the name.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: Int,
    val name: String,
    val text: String,
) {
    override fun toString(): String {
        return name
    }
}
