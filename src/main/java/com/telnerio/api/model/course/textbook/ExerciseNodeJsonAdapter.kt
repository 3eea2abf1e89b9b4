/*
 * Converts ExerciseNode to and from a JSON object with two required string keys, name and uuid.
 * fromJson collects the values in any key order and builds the node only after the object closes.
 * toJson writes both keys in a fixed order through one shared String adapter.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExerciseNodeJsonAdapter(moshi: Moshi) : JsonAdapter<ExerciseNode>() {
    /**
     * The order of the keys here sets the indexes selectName returns: name is 0 and uuid is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The capacity of 34 is the 21 + 12 + 1 characters appended below.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ExerciseNode").append(')')
    }

    override fun fromJson(reader: JsonReader): ExerciseNode {
        var name: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    uuid = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("uuid", "uuid",
                            reader)
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object fails here with missingProperty. An explicit JSON
        // null has already failed in the loop with unexpectedNull.
        return ExerciseNode(
            name = name ?: throw missingProperty("name", "name", reader),
            uuid = uuid ?: throw missingProperty("uuid", "uuid", reader))
    }

    override fun toJson(writer: JsonWriter, value: ExerciseNode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
