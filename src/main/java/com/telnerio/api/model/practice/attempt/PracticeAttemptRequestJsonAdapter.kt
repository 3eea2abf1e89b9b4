/*
 * Converts PracticeAttemptRequest to and from a JSON object with Moshi. fromJson reads keys in any
 * order into nullable locals and builds the object only after endObject, so a null value or an
 * absent key raises an error instead of a default. toJson writes the four keys in a fixed order.
 */
package com.telnerio.api.model.practice.attempt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PracticeAttemptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PracticeAttemptRequest>() {

    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "category", "option", "question", "time_taken",
    )

    /**
     * One Int adapter serves all four fields, including timeTaken.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): PracticeAttemptRequest {
        // Null means the key has not been read yet; a repeated key overwrites the earlier value.
        var category: Int? = null
        var option: Int? = null
        var question: Int? = null
        var timeTaken: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"option":2,"extra":1}, the option key selects branch 1 and extra gives -1,
            // whose name and value are skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here rather than later as a missing property.
                0 -> category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> option = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option", "option", reader)
                2 -> question = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                3 -> timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken", "time_taken", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws missingProperty, so a body
        // without time_taken fails.
        return PracticeAttemptRequest(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            option = option ?: throw Util.missingProperty("option", "option", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            timeTaken = timeTaken ?: throw Util.missingProperty("timeTaken", "time_taken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PracticeAttemptRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("category").also { intAdapter.toJson(writer, value_.category) }
        writer.name("option").also { intAdapter.toJson(writer, value_.option) }
        writer.name("question").also { intAdapter.toJson(writer, value_.question) }
        writer.name("time_taken").also { intAdapter.toJson(writer, value_.timeTaken) }
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PracticeAttemptRequest)"
}
