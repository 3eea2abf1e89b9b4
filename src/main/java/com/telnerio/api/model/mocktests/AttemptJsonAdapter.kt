/*
 * Converts between a JSON object and an Attempt in both directions, sharing one String adapter and
 * one Int adapter taken from Moshi at construction. Reading matches each key against a fixed
 * option list and holds decoded values in nullable locals. It builds the Attempt only after the
 * object closes, so input key order does not matter. Writing emits all seven keys in list order.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttemptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attempt>() {
    /**
     * The position in this list is what selectName returns below, so "time_taken" gives 5;
     * reordering it without the when branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attempted_at",
        "correct",
        "incorrect",
        "not_attempted",
        "score",
        "time_taken",
        "user_name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "attemptedAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "correct")

    /**
     * Capacity 29 is the exact length of the text built, so the builder never has to grow.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Attempt").append(')')
    }

    /**
     * A key whose value is JSON null fails at once through unexpectedNull. A key that never
     * appears fails only after the object ends, through missingProperty. If a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Attempt {
        var attemptedAt: String? = null
        var correct: Int? = null
        var incorrect: Int? = null
        var notAttempted: Int? = null
        var score: String? = null
        var timeTaken: Int? = null
        var userName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attemptedAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("attemptedAt", "attempted_at", reader)
                1 -> correct = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("correct", "correct", reader)
                2 -> incorrect = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("incorrect", "incorrect", reader)
                3 -> notAttempted = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notAttempted", "not_attempted", reader)
                4 -> score = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("score", "score", reader)
                5 -> timeTaken = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timeTaken", "time_taken", reader)
                6 -> userName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userName", "user_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested content included, so the reader stays aligned for
                    // the next hasNext.
                    reader.skipValue()
                }
            }
        }
        // Closing first means the checks below run on a fully read object; the first absent key in
        // declaration order is the one reported.
        reader.endObject()
        return Attempt(
            attemptedAt = attemptedAt ?: throw Util.missingProperty("attemptedAt",
                    "attempted_at", reader),
            correct = correct ?: throw Util.missingProperty("correct", "correct", reader),
            incorrect = incorrect ?: throw Util.missingProperty("incorrect", "incorrect",
                    reader),
            notAttempted = notAttempted ?: throw Util.missingProperty("notAttempted",
                    "not_attempted", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            timeTaken = timeTaken ?: throw Util.missingProperty("timeTaken", "time_taken",
                    reader),
            userName = userName ?: throw Util.missingProperty("userName", "user_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Attempt?) {
        if (value_ == null) {
            // A null Attempt is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attempted_at")
        stringAdapter.toJson(writer, value_.attemptedAt)
        writer.name("correct")
        intAdapter.toJson(writer, value_.correct)
        writer.name("incorrect")
        intAdapter.toJson(writer, value_.incorrect)
        writer.name("not_attempted")
        intAdapter.toJson(writer, value_.notAttempted)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("time_taken")
        intAdapter.toJson(writer, value_.timeTaken)
        writer.name("user_name")
        stringAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
