/*
 * Converts Result values to and from JSON, using the adapters Moshi supplies for lists of Option,
 * Solution and Int. fromJson gathers keys in any order into nullable locals and constructs the
 * Result only after the object closes. id, question and weightage_name must be present and
 * non-null. option, solution and years become null when absent or null. toJson writes all six keys
 * in the order of the options table.
 */
package com.telnerio.api.model.importantquestions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * selectName returns each name's index in this list, so this order has to match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "option", "question",
            "weightage_name", "solution", "years")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java,
            emptySet(), "id")

    private val nullableListOfOptionAdapter: JsonAdapter<kotlin.collections.List<Option>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, Option::class.java),
            emptySet(), "option")

    private val stringAdapter: JsonAdapter<kotlin.String> =
            moshi.adapter(kotlin.String::class.java, emptySet(), "question")

    private val nullableListOfSolutionAdapter: JsonAdapter<kotlin.collections.List<Solution>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, Solution::class.java),
            emptySet(), "solution")

    /**
     * javaObjectType gives java.lang.Integer, because a Java type argument cannot be the primitive
     * int that Int::class.java would give.
     */
    private val nullableListOfIntAdapter: JsonAdapter<kotlin.collections.List<kotlin.Int>?> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, Int::class.javaObjectType),
            emptySet(), "years")

    public override fun toString(): String {
        // 28 = 21 characters of "GeneratedJsonAdapter(" + 6 of "Result" + 1 closing parenthesis.
        val sb = StringBuilder(28)
         sb.append("GeneratedJsonAdapter(").append("Result").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): Result {
        var id: kotlin.Int? = null
        var option: kotlin.collections.List<Option>? = null
        var question: kotlin.String? = null
        var weightageName: kotlin.String? = null
        var solution: kotlin.collections.List<Solution>? = null
        var years: kotlin.collections.List<kotlin.Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                // An absent key and an explicit null both leave option null; the same holds for
                // solution and years.
                1 -> {
                    // option
                    option = nullableListOfOptionAdapter.fromJson(reader) 
                }
                2 -> {
                    // question
                    question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                            "question", reader)
                }
                // weightage_name is read through the same stringAdapter as question. Like
                // question, it rejects null as soon as it is read, naming both the Kotlin property
                // and the JSON key in the error.
                3 -> {
                    // weightageName
                    weightageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weightageName",
                            "weightage_name", reader)
                }
                4 -> {
                    // solution
                    solution = nullableListOfSolutionAdapter.fromJson(reader) 
                }
                5 -> {
                    // years
                    years = nullableListOfIntAdapter.fromJson(reader) 
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Needed because selectName does not consume a name it fails to match; the
                    // value is then skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appeared twice, the later value has replaced the earlier one. A required local
        // still null here means the key never appeared, which yields a missing-property error
        // naming both the Kotlin property and the JSON key.
        return Result(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            option = option,
            question = question ?: throw Util.missingProperty("question", "question", reader),
            weightageName = weightageName ?: throw Util.missingProperty("weightageName",
                    "weightage_name", reader),
            solution = solution,
            years = years
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Result?) {
        // Null is never written by this adapter; wrap it in nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("option")
        nullableListOfOptionAdapter.toJson(writer, value_.option)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("weightage_name")
        stringAdapter.toJson(writer, value_.weightageName)
        writer.name("solution")
        nullableListOfSolutionAdapter.toJson(writer, value_.solution)
        writer.name("years")
        nullableListOfIntAdapter.toJson(writer, value_.years)
        writer.endObject()
    }
}
