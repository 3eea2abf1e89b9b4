/*
 * Converts AnswerRequest to and from a JSON object with the keys question and text, using Int and
 * String adapters from the given Moshi. fromJson gathers the values in any key order and builds
 * the object only after the closing brace. toJson writes both keys in a fixed order.
 */
package com.telnerio.api.model.homeworkhelp.answer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AnswerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerRequest>() {
    /**
     * This is the key table for selectName: a match returns the key's index here, 0 for question
     * and 1 for text, and any other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String {
        // The capacity of 35 is the exact length: 21 characters for GeneratedJsonAdapter( plus 13
        // for AnswerRequest plus 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("AnswerRequest").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AnswerRequest {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var question: Int? = null
        var text: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null throws at once, and a repeated key overwrites the earlier value.
                0 -> question = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("question", "question", _reader)
                1 -> text = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("text", "text", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Consuming the value as well as the name leaves the reader at the next name.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return AnswerRequest(
                question = question ?: throw Util.missingProperty("question", "question", _reader),
                text = text ?: throw Util.missingProperty("text", "text", _reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AnswerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("question")
        intAdapter.toJson(_writer, value_.question)
        _writer.name("text")
        stringAdapter.toJson(_writer, value_.text)
        _writer.endObject()
    }
}
