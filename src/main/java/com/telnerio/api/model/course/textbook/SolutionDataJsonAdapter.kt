/*
 * Reads and writes a SolutionData as a JSON object with the keys id and solution, using one Int
 * adapter and one String adapter obtained from Moshi at construction. fromJson collects both
 * values in a single pass over the object and only then builds SolutionData. Because of this, a
 * null or missing value for either key throws instead of producing a partial object.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SolutionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SolutionData>() {
    /**
     * Index 0 and index 1 here select the branches in fromJson, so the order must match.
     */
    private val options = JsonReader.Options.of("id", "solution")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "solution")

    override fun fromJson(reader: JsonReader): SolutionData {
        var id: Int? = null
        var solution: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> solution = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution", "solution", reader)
            }
        }
        reader.endObject()
        // With only {"id": 4}, solution stays null, and missingProperty for solution is thrown
        // after the object is closed.
        return SolutionData(id ?: throw Util.missingProperty("id", "id", reader), solution ?: throw Util.missingProperty("solution", "solution", reader))
    }

    override fun toJson(writer: JsonWriter, value: SolutionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, Integer.valueOf(value.id))
        writer.name("solution")
        this.stringAdapter.toJson(writer, value.solution)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SolutionData" + ")"
    }
}
