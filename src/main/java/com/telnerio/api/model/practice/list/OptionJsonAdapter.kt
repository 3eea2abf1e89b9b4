/*
 * Converts Option to and from JSON with Moshi, using an Int adapter and a String adapter created
 * from the supplied Moshi instance. Reading matches each key by index against a fixed key list and
 * skips unknown keys. It throws if id or option is null or absent, because neither field has a
 * default. Writing always emits id and then option.
 */
package com.telnerio.api.model.practice.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Option>() {
    /**
     * selectName gives index 0 for id and 1 for option, which must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "option")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "option")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Option").append(')')
    }

    override fun fromJson(reader: JsonReader): Option {
        var id: Int? = null
        var option: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option",
                    "option", reader)
            }
        }
        reader.endObject()
        return Option(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            option = option ?: throw Util.missingProperty("option", "option", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Option?) {
        // Null input is rejected; wrap the adapter with nullSafe to allow writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("option")
        stringAdapter.toJson(writer, value_.option)
        writer.endObject()
    }
}
