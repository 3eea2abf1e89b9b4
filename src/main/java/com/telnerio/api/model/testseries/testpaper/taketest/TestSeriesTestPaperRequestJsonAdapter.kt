/*
 * Converts TestSeriesTestPaperRequest to and from a JSON object holding section_enabled. With no
 * defaulted property there is no mask or reflective constructor: fromJson reads the flag into a
 * local and calls the constructor directly.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestSeriesTestPaperRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestSeriesTestPaperRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("section_enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "sectionEnabled")

    /**
     * 48 is the exact length of GeneratedJsonAdapter(TestSeriesTestPaperRequest): 21 + 26 + 1
     * characters.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TestSeriesTestPaperRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TestSeriesTestPaperRequest {
        // Null here means the key was never seen; a JSON null is rejected inside the loop by
        // unexpectedNull, so a null at construction reports a missing property.
        var sectionEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated section_enabled key overwrites the earlier value, so the last one
                // wins.
                0 -> sectionEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sectionEnabled", "section_enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TestSeriesTestPaperRequest(
                sectionEnabled = sectionEnabled ?: throw
                        Util.missingProperty("sectionEnabled", "section_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TestSeriesTestPaperRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_enabled")
        booleanAdapter.toJson(writer, value_.sectionEnabled)
        writer.endObject()
    }
}
