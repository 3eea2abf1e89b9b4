/*
 * Converts AskQuestionRequest to and from a JSON object with the keys category and text, using Int
 * and String adapters from the given Moshi. fromJson accepts the keys in any order, ignores extra
 * keys and builds the object only after the closing brace. toJson writes category, then text.
 */
package com.telnerio.api.model.homeworkhelp.ask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AskQuestionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AskQuestionRequest>() {
    /**
     * Index 0 is category and 1 is text, matching the when branches below, and any unknown key
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String {
        // 40 is the exact length: 21 characters for GeneratedJsonAdapter( plus 18 for
        // AskQuestionRequest plus 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AskQuestionRequest").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AskQuestionRequest {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var category: Int? = null
        var text: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A null value throws immediately, while a key seen twice keeps its last value.
                0 -> category = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("category", "category", _reader)
                1 -> text = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("text", "text", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An absent key throws here, and category is checked first, so an object holding only text
        // fails on category.
        return AskQuestionRequest(
                category = category ?: throw Util.missingProperty("category", "category", _reader),
                text = text ?: throw Util.missingProperty("text", "text", _reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AskQuestionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("category")
        intAdapter.toJson(_writer, value_.category)
        _writer.name("text")
        stringAdapter.toJson(_writer, value_.text)
        _writer.endObject()
    }
}
