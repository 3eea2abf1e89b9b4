/*
 * Maps between TBChapterResponse and a JSON object with the keys book_name and chapters. Each
 * chapter goes to a list adapter that Moshi resolves for Chapter. fromJson reads the keys in any
 * order, skips unknown ones and builds the response after the closing brace. toJson writes both
 * keys in a fixed order.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TBChapterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TBChapterResponse>() {
    private val options = JsonReader.Options.of("book_name", "chapters")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "bookName")
    private val nullableListOfChapterAdapter = moshi.adapter<List<Chapter>>(Types.newParameterizedType(List::class.java, Chapter::class.java), emptySet(), "chapters")

    override fun fromJson(reader: JsonReader): TBChapterResponse {
        var bookName: String? = null
        var chapters: List<Chapter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors report both the property name bookName and the JSON key book_name, and a
                // JSON null fails right away.
                0 -> bookName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                // A JSON null and an absent chapters key both leave chapters null, so the two
                // cases cannot be told apart afterwards.
                1 -> chapters = this.nullableListOfChapterAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TBChapterResponse(bookName ?: throw Util.missingProperty("bookName", "book_name", reader), chapters)
    }

    override fun toJson(writer: JsonWriter, value: TBChapterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value.bookName)
        writer.name("chapters")
        this.nullableListOfChapterAdapter.toJson(writer, value.chapters)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TBChapterResponse" + ")"
    }
}
