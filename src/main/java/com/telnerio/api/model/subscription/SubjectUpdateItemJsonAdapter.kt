/*
 * Reads and writes SubjectUpdateItem as a JSON object with the two required keys id and
 * is_selected, using int and boolean adapters obtained from the given Moshi. fromJson accepts the
 * keys in any order and skips unknown ones, then builds the item only if both were seen. toJson
 * writes both keys on every call, id first.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubjectUpdateItemJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectUpdateItem>() {
    /**
     * The order here sets what selectName returns: 0 for id, 1 for is_selected, -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_selected")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_selected")

    /**
     * 21 prefix characters plus 17 for the class name plus 1 for the parenthesis give the capacity
     * of 39.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("SubjectUpdateItem").append(')') }

    override fun fromJson(reader: JsonReader): SubjectUpdateItem {
        var id: Int? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null fails here with unexpectedNull, while a missing key fails at
                // construction with missingProperty; neither field has a default to fall back on.
                1 -> isSelected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("is_selected", "is_selected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubjectUpdateItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
            is_selected = isSelected ?: throw Util.missingProperty("is_selected", "is_selected", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubjectUpdateItem?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.is_selected)
        writer.endObject()
    }
}
