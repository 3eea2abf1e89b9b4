/*
 * Converts AskQuestionResponse to and from a JSON object with the key id, which may be missing or
 * null. fromJson turns either case into a null id and skips unknown keys. toJson writes id through
 * the same nullable adapter.
 */
package com.telnerio.api.model.homeworkhelp.ask

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class AskQuestionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AskQuestionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * The boxed Integer type lets this adapter accept and produce null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    override fun toString(): String {
        // 41 is the length of GeneratedJsonAdapter(AskQuestionResponse) in characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("AskQuestionResponse").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AskQuestionResponse {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var id: Int? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // There is no null check here, so a JSON null and an absent key both leave id
                // null.
                0 -> id = nullableIntAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return AskQuestionResponse(
                id = id
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AskQuestionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("id")
        // A null id goes to the writer as a null value.
        nullableIntAdapter.toJson(_writer, value_.id)
        _writer.endObject()
    }
}
