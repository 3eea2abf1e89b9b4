/*
 * Converts Option values to and from a JSON object keyed explanation, id, is_correct and option.
 * fromJson collects values in any key order into nullable locals and builds the Option only after
 * the object closes, so an absent required key fails there while one present as null fails at
 * once. toJson writes all four keys in a fixed order. The value adapters are resolved from Moshi
 * once, at construction, and reused on every call.
 */
package com.telnerio.api.model.importantquestions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("explanation", "id", "is_correct", "option")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
            moshi.adapter(kotlin.String::class.java, emptySet(), "explanation")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
            moshi.adapter(kotlin.Boolean::class.java, emptySet(), "isCorrect")

    private val stringAdapter: JsonAdapter<kotlin.String> =
            moshi.adapter(kotlin.String::class.java, emptySet(), "option")

    public override fun toString(): String {
        // Capacity 28 is the exact length: 21 for "GeneratedJsonAdapter(", 6 for "Option" and 1
        // for the closing parenthesis.
        val sb = StringBuilder(28)
         sb.append("GeneratedJsonAdapter(").append("Option").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): Option {
        var explanation: kotlin.String? = null
        var id: kotlin.Int? = null
        var isCorrect: kotlin.Boolean? = null
        var option: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Both an absent key and a null explanation leave it null.
                0 -> {
                    // explanation
                    explanation = nullableStringAdapter.fromJson(reader) 
                }
                1 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    // isCorrect
                    isCorrect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCorrect",
                            "is_correct", reader)
                }
                3 -> {
                    // option
                    option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option",
                            "option", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value, which is skipped whole even if nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites its earlier value. Explanation may stay null, but id,
        // isCorrect and option must each have been seen.
        return Option(
            explanation = explanation,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isCorrect = isCorrect ?: throw Util.missingProperty("isCorrect", "is_correct", reader),
            option = option ?: throw Util.missingProperty("option", "option", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Option?) {
        if (value_ == null) {
            // Writing null needs the nullSafe() wrapper, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value_.explanation)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_correct")
        booleanAdapter.toJson(writer, value_.isCorrect)
        writer.name("option")
        stringAdapter.toJson(writer, value_.option)
        writer.endObject()
    }
}
