/*
 * Converts TeacherSubjectUpdateRequest to and from a JSON object with the string fields id and
 * action, using one shared String adapter for both. Reading walks the object's names, fills each
 * field as it is matched, and skips unknown names. It builds the request only after the object is
 * closed. Writing emits id before action.
 */
package com.telnerio.api.model.TeacherSelectedSubjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeacherSubjectUpdateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeacherSubjectUpdateRequest>() {
    /**
     * Option indices follow this order, so selectName returns 0 for id and 1 for action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TeacherSubjectUpdateRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TeacherSubjectUpdateRequest {
        var id: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field fails at once, and a duplicate key keeps the last
                // value read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A field never seen in the object, such as action in {"id":"7"}, throws here as missing
        // rather than as null.
        return TeacherSubjectUpdateRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TeacherSubjectUpdateRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
