/*
 * Converts AnswerResponse to and from a JSON object with the single key id, whose value goes
 * through an Int adapter from the given Moshi. fromJson requires id to be present and non-null and
 * ignores any other keys. For a non-null value, toJson writes exactly that one key.
 */
package com.telnerio.api.model.homeworkhelp.answer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AnswerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerResponse>() {
    /**
     * selectName maps id to 0 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    override fun toString(): String {
        // The capacity is 36: 21 characters for GeneratedJsonAdapter( plus 14 for AnswerResponse
        // plus 1 for the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("AnswerResponse").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AnswerResponse {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var id: Int? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Skipping the value as well as the name moves the reader on to the next key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return AnswerResponse(
                id = id ?: throw Util.missingProperty("id", "id", _reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AnswerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("id")
        intAdapter.toJson(_writer, value_.id)
        _writer.endObject()
    }
}
