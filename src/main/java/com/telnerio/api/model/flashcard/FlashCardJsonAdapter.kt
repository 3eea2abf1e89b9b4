/*
 * Maps FlashCard to and from a JSON object whose topic_id and topic_name are required and whose
 * cards array is optional. Reading fills nullable locals key by key and builds the object after
 * the closing brace. Each cards element goes through the Card adapter that Moshi supplies for the
 * parameterized List type.
 */
package com.telnerio.api.model.flashcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlashCardJsonAdapter(moshi: Moshi) : JsonAdapter<FlashCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards", "topic_id", "topic_name")

    /**
     * Built from List<Card>, so Moshi converts each element through its Card adapter.
     */
    private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java),
            emptySet(), "cards")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "topicId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topicName")

    override fun toString(): String = "GeneratedJsonAdapter(FlashCard)"

    override fun fromJson(reader: JsonReader): FlashCard {
        reader.beginObject()
        var cards: List<Card>? = null
        var topicId: Int? = null
        var topicName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the other keys, a null cards value is stored as it is, so "cards": null
                // and a missing cards key both give cards == null.
                0 -> cards = nullableListOfCardAdapter.fromJson(reader)
                1 -> topicId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId",
                        "topic_id", reader)
                2 -> topicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName",
                        "topic_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // cards needs no missing check; an absent topic_id or topic_name throws missingProperty,
        // naming both the Kotlin and the JSON names.
        return FlashCard(
                cards,
                topicId ?: throw Util.missingProperty("topicId", "topic_id", reader),
                topicName ?: throw Util.missingProperty("topicName", "topic_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FlashCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value.cards)
        writer.name("topic_id")
        intAdapter.toJson(writer, value.topicId)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.endObject()
    }
}
