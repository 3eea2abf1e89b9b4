/*
 * Converts PracticeAttemptResponse to and from a JSON object with Moshi, using an Int adapter for
 * both option numbers and String and Boolean adapters for the other two fields. fromJson collects
 * values into nullable locals in whatever order the keys arrive and builds the object after
 * endObject, so an absent or null key fails instead of taking a default. toJson emits the four
 * keys in declaration order.
 */
package com.telnerio.api.model.practice.attempt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PracticeAttemptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PracticeAttemptResponse>() {

    /**
     * Positions 0 to 3 are what selectName returns and must stay aligned with the when branches
     * below.
     */
    private val options = JsonReader.Options.of(
        "correct_option", "explanation", "is_correct", "option_selected",
    )

    /**
     * Shared by correctOption and optionSelected, so both numbers are parsed and written the same
     * way.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "correctOption")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "explanation")
    private val boolAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCorrect")

    override fun fromJson(reader: JsonReader): PracticeAttemptResponse {
        // All four start null, meaning not yet read; if correct_option appears twice, the last
        // value wins.
        var correctOption: Int? = null
        var explanation: String? = null
        var isCorrect: Boolean? = null
        var optionSelected: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the list returns -1, and its name and value are skipped so the reader
            // moves on to the next key.
            when (reader.selectName(options)) {
                0 -> correctOption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctOption", "correct_option", reader)
                1 -> explanation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explanation", "explanation", reader)
                // A JSON null for is_correct throws immediately instead of defaulting to false.
                2 -> isCorrect = boolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCorrect", "is_correct", reader)
                3 -> optionSelected = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionSelected", "option_selected", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For {"correct_option":2,"is_correct":true,"option_selected":2}, explanation is still
        // null, so its elvis throws missingProperty.
        return PracticeAttemptResponse(
            correctOption = correctOption ?: throw Util.missingProperty("correctOption", "correct_option", reader),
            explanation = explanation ?: throw Util.missingProperty("explanation", "explanation", reader),
            isCorrect = isCorrect ?: throw Util.missingProperty("isCorrect", "is_correct", reader),
            optionSelected = optionSelected ?: throw Util.missingProperty("optionSelected", "option_selected", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PracticeAttemptResponse?) {
        // This adapter rejects a null value; writing null needs the nullSafe wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("correct_option").also { intAdapter.toJson(writer, value_.correctOption) }
        writer.name("explanation").also { stringAdapter.toJson(writer, value_.explanation) }
        writer.name("is_correct").also { boolAdapter.toJson(writer, value_.isCorrect) }
        writer.name("option_selected").also { intAdapter.toJson(writer, value_.optionSelected) }
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PracticeAttemptResponse)"
}
