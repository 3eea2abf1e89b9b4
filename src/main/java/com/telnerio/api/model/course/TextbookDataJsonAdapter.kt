/*
 * Reads and writes TextbookData as a JSON object with Moshi, sharing one String adapter for both
 * fields. fromJson accepts name and uuid in any order, ignores unknown keys and throws when either
 * is null or absent; toJson writes name, then uuid.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextbookDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextbookData>() {
    /**
     * Position in this list is the index selectName returns, so 0 means name and 1 means uuid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uuid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun fromJson(reader: JsonReader): TextbookData {
        var name: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the last value read replaces the earlier one.
                0 -> name = stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> uuid = stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"Algebra"} ends the loop with uuid still null, so missingProperty is
        // thrown for uuid.
        return TextbookData(
                name = name?: throw Util.missingProperty("name", "name", reader),
                uuid = uuid?: throw Util.missingProperty("uuid", "uuid", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TextbookData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextbookData)"
}
