/*
 * Converts OptionsData to and from a JSON object with the keys explanation, id, is_correct and
 * option. fromJson scans the keys in any order into nullable locals and builds the value after the
 * object ends. id, is_correct and option must be present and non-null, while explanation may be
 * absent or null. toJson writes all four keys in a fixed order.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OptionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<OptionsData>() {
    /**
     * The key order sets the selectName indexes 0 to 3, and is_correct maps to the isCorrect
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("explanation", "id", "is_correct", "option")

    /**
     * This is the same String lookup as stringAdapter; the only difference is that fromJson
     * accepts a null result for explanation.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "explanation")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCorrect")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "option")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OptionsData").append(')')
    }

    override fun fromJson(reader: JsonReader): OptionsData {
        var explanation: String? = null
        var id: Int? = null
        var isCorrect: Boolean? = null
        var option: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so an absent key and an explicit JSON null both
                    // leave explanation null.
                    explanation = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "id", reader)
                }
                2 -> {
                    // The error names both the property isCorrect and the JSON key is_correct.
                    isCorrect = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isCorrect", "is_correct", reader)
                }
                3 -> {
                    option = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("option", "option", reader)
                }
            }
        }
        reader.endObject()
        return OptionsData(
            explanation = explanation,
            id = id ?: throw missingProperty("id", "id", reader),
            isCorrect = isCorrect ?: throw missingProperty("isCorrect", "is_correct", reader),
            option = option ?: throw missingProperty("option", "option", reader))
    }

    override fun toJson(writer: JsonWriter, value: OptionsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("explanation")
        // A null explanation passes through the adapter as JSON null, and the writer's
        // serializeNulls setting decides whether the key appears in the output.
        this.nullableStringAdapter.toJson(writer, value.explanation)
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("is_correct")
        this.booleanAdapter.toJson(writer, value.isCorrect)
        writer.name("option")
        this.stringAdapter.toJson(writer, value.option)
        writer.endObject()
    }
}
