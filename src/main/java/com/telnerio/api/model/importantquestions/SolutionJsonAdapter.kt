/*
 * Converts Solution values to and from a two-key JSON object. fromJson reads id and solution in
 * either order. It rejects a null value as soon as it is read, and a missing key once the object
 * closes. toJson writes id, then solution.
 */
package com.telnerio.api.model.importantquestions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SolutionJsonAdapter(moshi: Moshi) : JsonAdapter<Solution>() {
    /**
     * Indexes 0 and 1 returned by selectName map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "solution")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<kotlin.String> =
            moshi.adapter(kotlin.String::class.java, emptySet(), "solution")

    public override fun toString(): String {
        // 30 = 21 for "GeneratedJsonAdapter(" + 8 for "Solution" + 1 for the closing parenthesis.
        val sb = StringBuilder(30)
         sb.append("GeneratedJsonAdapter(").append("Solution").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): Solution {
        var id: kotlin.Int? = null
        var solution: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    // solution
                    solution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
                            "solution", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName must come before
                    // skipValue, which discards even a nested value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys keep the last value; either field still null here was never present.
        return Solution(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            solution = solution ?: throw Util.missingProperty("solution", "solution", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Solution?) {
        // Null input throws; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("solution")
        stringAdapter.toJson(writer, value_.solution)
        writer.endObject()
    }
}
