/*
 * Maps FlashCardResponse to and from the outermost JSON object, passing each flash_cards element
 * to the FlashCard adapter and from there to Card. Keys may arrive in any order. Values are
 * gathered in nullable locals and checked after endObject, so a missing category_name or count
 * fails only once the whole object is read.
 */
package com.telnerio.api.model.flashcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlashCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlashCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_name", "count","flash_cards")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val nullableListOfFlashCardAdapter: JsonAdapter<List<FlashCard>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FlashCard::class.java), emptySet(), "flashCards")

    override fun toString(): String = "GeneratedJsonAdapter(FlashCardResponse)"

    override fun fromJson(reader: JsonReader): FlashCardResponse {
        reader.beginObject()
        var categoryName: String? = null
        var count: Int? = null
        var flashCards: List<FlashCard>? = null
        while (reader.hasNext()) {
            // Index 0 is category_name, 1 is count and 2 is flash_cards, matching the options
            // list; -1 means an unknown key.
            when (reader.selectName(options)) {
                0 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
                        "category_name", reader)
                // count is taken as given and is not checked against the size of flash_cards.
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                // An explicit null and an absent flash_cards key both leave flashCards null; a
                // nested element with a bad field fails the whole read.
                2 -> flashCards = nullableListOfFlashCardAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FlashCardResponse(
                categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
                count ?: throw Util.missingProperty("count", "count", reader),
                flashCards
        )
    }

    override fun toJson(writer: JsonWriter, value: FlashCardResponse?) {
        // Null responses are rejected; wrap this adapter with nullSafe to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_name")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("flash_cards")
        nullableListOfFlashCardAdapter.toJson(writer, value.flashCards)
        writer.endObject()
    }
}
