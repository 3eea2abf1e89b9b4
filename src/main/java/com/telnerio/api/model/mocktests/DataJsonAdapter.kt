/*
 * Reads and writes a Data object as JSON using three adapters, one per field type, all taken from
 * the given Moshi. Reading collects values into nullable locals and skips unknown keys. It
 * requires all three fields once the object closes.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * selectName returns the position here: "id" gives 0, "is_published" 1 and "name" 2, matching
     * the when branches, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_published", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPublished")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    /**
     * JSON null for any known key throws unexpectedNull immediately. A key absent from the object
     * throws missingProperty after it is closed. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Data {
        var id: Int? = null
        var isPublished: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> isPublished = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isPublished", "is_published", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Data(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isPublished = isPublished ?: throw Util.missingProperty("isPublished", "is_published", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Keys are always written in the order id, is_published, name, and a null Data throws instead
     * of being written as null.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_published")
        booleanAdapter.toJson(writer, value_.isPublished)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
