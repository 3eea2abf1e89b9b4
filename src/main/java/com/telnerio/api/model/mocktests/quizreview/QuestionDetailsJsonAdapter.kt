/*
 * Reads and writes QuestionDetails JSON with Moshi. fromJson scans the object's keys against a
 * two-entry option table, skipping unknown keys, then requires both integers before constructing
 * the result; toJson writes section_no then question_no. One Int adapter from the given Moshi
 * instance serves both fields in both directions.
 */
package com.telnerio.api.model.mocktests.quizreview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionDetailsJsonAdapter(moshi: Moshi):
    JsonAdapter<QuestionDetails>() {
    /**
     * Index 0 must stay section_no and 1 question_no to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section_no", "question_no")

    /** Adapter object to parse an Int value */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),"sectionNo")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionDetails)"

    override fun fromJson(reader: JsonReader): QuestionDetails {
        var sectionNo: Int? = null
        var questionNo: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately here, while a missing key throws only after the
                // whole object is read.
                0 -> sectionNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionNo", "section_no", reader)
                1 -> questionNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questionNo", "question_no", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example {"question_no": 3} gets through the loop but fails here on sectionNo.
        return QuestionDetails(
            sectionNo ?: throw Util.missingProperty("sectionNo", "section_no", reader),
            questionNo ?: throw Util.missingProperty("questionNo", "question_no", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionDetails?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer){
            beginObject()
            name("section_no")
            intAdapter.toJson(this, value_.sectionNo)

            name("question_no")
            intAdapter.toJson(this, value_.questionNo)

            endObject()
        }
    }

}
