/*
 * Converts TestSeriesQuestionDetails to and from a JSON object with the keys section_no and
 * question_no, using one Int adapter from Moshi for both. fromJson accepts the keys in any order
 * and checks that both are present after the closing brace; toJson writes them in a fixed order.
 */
package com.telnerio.api.model.testseries.quizreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class TestSeriesQuestionDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TestSeriesQuestionDetails>() {
    /**
     * The position in this list is the index that selectName returns: 0 is section_no and 1 is
     * question_no.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("section_no", "question_no")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "sectionNo"
    )

    /**
     * The capacity of 47 is the exact length of GeneratedJsonAdapter(TestSeriesQuestionDetails):
     * 21 + 25 + 1 characters.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter("); append("TestSeriesQuestionDetails"); append(')') }

    override fun fromJson(reader: JsonReader): TestSeriesQuestionDetails {
        // Nullable locals record whether each key has been seen; if a key appears twice, the later
        // value overwrites the earlier one.
        var sectionNo: Int? = null
        var questionNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while an absent key fails only after
                // endObject.
                0 -> sectionNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sectionNo",
                    "section_no",
                    reader
                )
                1 -> questionNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "questionNo",
                    "question_no",
                    reader
                )
            }
        }
        reader.endObject()
        return TestSeriesQuestionDetails(
            sectionNo = sectionNo ?: throw Util.missingProperty("sectionNo", "section_no", reader),
            questionNo = questionNo ?: throw Util.missingProperty(
                "questionNo",
                "question_no",
                reader
            )
        )
    }

    /**
     * Null values are refused rather than written as JSON null; callers who need nulls must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TestSeriesQuestionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_no")
        intAdapter.toJson(writer, value_.sectionNo)
        writer.name("question_no")
        intAdapter.toJson(writer, value_.questionNo)
        writer.endObject()
    }
}
