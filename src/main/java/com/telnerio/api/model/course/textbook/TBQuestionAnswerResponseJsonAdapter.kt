/*
 * Reads and writes the paging response for textbook question/answer results as JSON through Moshi.
 * fromJson collects each of the six keys into a nullable local, so keys may arrive in any order or
 * more than once, with the last value kept. Only after the closing brace does it check that count,
 * current_page_name and start_count were present. toJson writes all six keys in the order of the
 * options list. The delegate adapters are built once per instance and shared by every call.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [TBQuestionAnswerResponse].
 */
class TBQuestionAnswerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TBQuestionAnswerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "current_page_name",
        "next",
        "previous",
        "results",
        "start_count"
    )

    /**
     * One Int adapter is shared by count and start_count, and one nullable String adapter is
     * shared by next and previous.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "count"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "currentPageName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "next"
    )

    private val nullableListOfResultAdapter: JsonAdapter<List<Result>?> = moshi.adapter<List<Result>?>(
        Types.newParameterizedType(List::class.java, Result::class.java),
        emptySet(),
        "results"
    )

    override fun fromJson(reader: JsonReader): TBQuestionAnswerResponse {
        reader.beginObject()
        // The Ints are held as Int? so that a missing key can be told apart from a real 0.
        var count: Int? = null
        var currentPageName: String? = null
        var next: String? = null
        var previous: String? = null
        var results: List<Result>? = null
        var startCount: Int? = null

        while (reader.hasNext()) {
            // The indexes follow the options list. -1 marks an unknown key, whose name and value
            // are skipped.
            when (reader.selectName(options)) {
                // A JSON null for count, current_page_name or start_count throws here, while null
                // is accepted for next, previous and results.
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> currentPageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPageName", "current_page_name", reader)
                2 -> next = nullableStringAdapter.fromJson(reader)
                3 -> previous = nullableStringAdapter.fromJson(reader)
                4 -> results = nullableListOfResultAdapter.fromJson(reader)
                5 -> startCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startCount", "start_count", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Required values that are missing from the object throw missingProperty. For example, an
        // object with only count and current_page_name fails on start_count.
        return TBQuestionAnswerResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            currentPageName = currentPageName ?: throw Util.missingProperty("currentPageName", "current_page_name", reader),
            next = next,
            previous = previous,
            results = results,
            startCount = startCount ?: throw Util.missingProperty("startCount", "start_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TBQuestionAnswerResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("current_page_name")
        stringAdapter.toJson(writer, value_.currentPageName)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("results")
        nullableListOfResultAdapter.toJson(writer, value_.results)
        writer.name("start_count")
        intAdapter.toJson(writer, value_.startCount)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 46 equals the length of GeneratedJsonAdapter(TBQuestionAnswerResponse).
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("TBQuestionAnswerResponse").append(')')
        }
    }
}
