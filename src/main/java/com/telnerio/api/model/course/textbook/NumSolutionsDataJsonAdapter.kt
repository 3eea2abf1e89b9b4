/*
 * Converts NumSolutionsData to and from a JSON object with the required keys explanation, id and
 * solution. fromJson reads the keys in any order into nullable locals and builds the value once
 * the object ends. A missing key or an explicit null therefore raises an error rather than falling
 * back to a default. toJson always writes all three keys in the same order.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NumSolutionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<NumSolutionsData>() {
    /**
     * selectName returns 0, 1 or 2 following this key order, and these indexes match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("explanation", "id", "solution")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "explanation")

    /**
     * id is read with Moshi's primitive int adapter, so a number with a fraction or outside the
     * Int range is rejected.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NumSolutionsData").append(')')
    }

    override fun fromJson(reader: JsonReader): NumSolutionsData {
        var explanation: String? = null
        var id: Int? = null
        var solution: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key this adapter does not know returns -1 and is skipped together with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    explanation = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("explanation", "explanation", reader)
                }
                1 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "id", reader)
                }
                2 -> {
                    solution = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("solution", "solution", reader)
                }
            }
        }
        reader.endObject()
        return NumSolutionsData(
            explanation = explanation ?: throw missingProperty("explanation", "explanation", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            solution = solution ?: throw missingProperty("solution", "solution", reader))
    }

    override fun toJson(writer: JsonWriter, value: NumSolutionsData?) {
        // A null value throws here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("explanation")
        this.stringAdapter.toJson(writer, value.explanation)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("solution")
        this.stringAdapter.toJson(writer, value.solution)
        writer.endObject()
    }
}
