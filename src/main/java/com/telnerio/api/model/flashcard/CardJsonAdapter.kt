/*
 * Maps Card to and from a JSON object. fromJson collects the four keys into nullable locals in any
 * order, then builds the Card after the closing brace, failing on null or absent values; toJson
 * writes the keys back in a fixed order using the same shared Int and String adapters.
 */
package com.telnerio.api.model.flashcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * Each name's index here is what the when branches in fromJson match on, so the order matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "flashcard_type",
 "text", "answer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(Card)"

    override fun fromJson(reader: JsonReader): Card {
        reader.beginObject()
        var id: Int? = null
        var flashcard_type: Int? = null
        var text: String? = null
        var answer: String? = null
        while (reader.hasNext()) {
            // selectName gives the table index of a known key or -1. A repeated key overwrites the
            // earlier value, and an explicit null such as "text": null throws unexpectedNull.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> flashcard_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flashcard_type",
                        "flashcard_type", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",  "text",
                        reader)
                3 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
                        "answer", reader)
                -1 -> {
                    // For unknown keys, both the name and the value are skipped, so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, and missingProperty throws here.
        return Card(
                id ?: throw Util.missingProperty("id", "id", reader),
                flashcard_type ?: throw Util.missingProperty("flashcard_type", "flashcard_type",
                        reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                answer ?: throw Util.missingProperty("answer", "answer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("flashcard_type")
        intAdapter.toJson(writer, value.flashcard_type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }
}
