/*
 * Reads and writes TestSeries as a JSON object with seven required keys. fromJson scans the keys
 * once and uses the options table to pick a branch. Each branch decodes its value with the shared
 * Int, String or Double adapter into a nullable local. The object is built only after endObject,
 * so absent keys can be reported. toJson emits the seven keys in a fixed order. The five Int
 * properties share one adapter, so those branches differ only in the local they fill.
 */
package com.telnerio.api.model.reportcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestSeriesJsonAdapter(moshi: Moshi) : JsonAdapter<TestSeries>() {
    /**
     * Positions 0 to 6 (correct … total_attempts) are the values selectName returns and the when
     * cases below expect, so both must change together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("correct", "incorrect", "name", "not_attempted", "rank", "score",
                    "total_attempts")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
                "correct")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                emptySet(), "name")

    /**
     * Only score uses this adapter. A JSON integer such as 7 decodes as 7.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "score")

    /**
     * 32 is the length of the built text: 20 + 1 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("TestSeries").append(')')
    }

    override fun fromJson(reader: JsonReader): TestSeries {
        // Null marks a key not yet read. If a key appears twice, its later value wins.
        var correct: Int? = null
        var incorrect: Int? = null
        var name: String? = null
        var notAttempted: Int? = null
        var rank: Int? = null
        var score: Double? = null
        var totalAttempts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are dropped along with their values, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value fails here, before the rest of the
                    // object is read. The same rule holds in every branch.
                    correct = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct", "correct", reader)
                }
                1 -> {
                    incorrect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrect", "incorrect", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    // Error messages give both the property name notAttempted and the JSON key
                    // not_attempted, so they point to either side of the mapping.
                    notAttempted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notAttempted", "not_attempted", reader)
                }
                4 -> {
                    rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                }
                5 -> {
                    score = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                }
                6 -> {
                    totalAttempts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAttempts", "total_attempts", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in declaration order, so for {"name":"x"} the error names
        // correct first.
        return TestSeries(
                correct = correct ?: throw Util.missingProperty("correct", "correct", reader),
                incorrect = incorrect ?: throw Util.missingProperty("incorrect", "incorrect", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                notAttempted = notAttempted ?: throw Util.missingProperty("notAttempted", "not_attempted", reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                totalAttempts = totalAttempts ?: throw Util.missingProperty("totalAttempts", "total_attempts", reader))
    }

    override fun toJson(writer: JsonWriter, value: TestSeries?) {
        // Writing null is refused with an exception. Wrap the adapter with nullSafe to emit JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written in options order, so toJson output reads back through
        // fromJson without a missing-key error.
        writer.beginObject()
        writer.name("correct")
        intAdapter.toJson(writer, value.correct)
        writer.name("incorrect")
        intAdapter.toJson(writer, value.incorrect)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("not_attempted")
        intAdapter.toJson(writer, value.notAttempted)
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("total_attempts")
        intAdapter.toJson(writer, value.totalAttempts)
        writer.endObject()
    }
}
