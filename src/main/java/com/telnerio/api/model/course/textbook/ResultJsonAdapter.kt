/*
 * Converts a textbook Result to and from a JSON object. fromJson makes one pass over the object's
 * keys and hands each value to an adapter fetched from Moshi once in the constructor, then builds
 * Result only after the object closes. toJson writes every property back under the same snake_case
 * keys. The id, name, order and question values are required, while the four lists, sub_order and
 * youtube_id may be null or absent.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * selectName returns a key's index in this table, so its order must match the 0 to 9 branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of("alternate_solutions_data", "id", "name", "num_solutions_data", "options_data", "order", "question", "solution_data", "sub_order", "youtube_id")
    private val nullableListOfAlternateSolutionsDataAdapter = moshi.adapter<List<AlternateSolutionsData>>(Types.newParameterizedType(List::class.java, AlternateSolutionsData::class.java), emptySet(), "alternateSolutionsData")
    /**
     * Serves both id and order, just as stringAdapter serves both name and question.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableListOfNumSolutionsDataAdapter = moshi.adapter<List<NumSolutionsData>>(Types.newParameterizedType(List::class.java, NumSolutionsData::class.java), emptySet(), "numSolutionsData")
    private val nullableListOfOptionsDataAdapter = moshi.adapter<List<OptionsData>>(Types.newParameterizedType(List::class.java, OptionsData::class.java), emptySet(), "optionsData")
    private val nullableListOfSolutionDataAdapter = moshi.adapter<List<SolutionData>>(Types.newParameterizedType(List::class.java, SolutionData::class.java), emptySet(), "solutionData")
    /**
     * Looked up by the boxed Integer type so a JSON null for sub_order can come back as null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "subOrder")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "youtubeId")

    override fun fromJson(reader: JsonReader): Result {
        // A slot that is still null after the loop means its key never arrived.
        var id: Int? = null
        var order: Int? = null
        var alternateSolutionsData: List<AlternateSolutionsData>? = null
        var name: String? = null
        var numSolutionsData: List<NumSolutionsData>? = null
        var optionsData: List<OptionsData>? = null
        var question: String? = null
        var solutionData: List<SolutionData>? = null
        var subOrder: Int? = null
        var youtubeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so two order entries of 1 and then 2
            // leave order at 2.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> alternateSolutionsData = this.nullableListOfAlternateSolutionsDataAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for a required key fails here at once, before the
                    // missing-property check runs.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> numSolutionsData = this.nullableListOfNumSolutionsDataAdapter.fromJson(reader)
                4 -> optionsData = this.nullableListOfOptionsDataAdapter.fromJson(reader)
                5 -> {
                    order = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                }
                6 -> {
                    question = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                }
                7 -> solutionData = this.nullableListOfSolutionDataAdapter.fromJson(reader)
                8 -> subOrder = this.nullableIntAdapter.fromJson(reader)
                9 -> youtubeId = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required value that is still null was absent, so missingProperty is thrown. For
        // example, an object lacking question fails on it, while absent lists, sub_order and
        // youtube_id simply stay null. The checks run left to right, so only the first missing key
        // is reported.
        return Result(alternateSolutionsData, id ?: throw Util.missingProperty("id", "id", reader), name ?: throw Util.missingProperty("name", "name", reader), numSolutionsData, optionsData, order ?: throw Util.missingProperty("order", "order", reader), question ?: throw Util.missingProperty("question", "question", reader), solutionData, subOrder, youtubeId)
    }

    override fun toJson(writer: JsonWriter, value: Result?) {
        // Only a non-null Result can be written; the caller must handle a null itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nullable fields are passed to their adapters even when null, rather than being skipped
        // here.
        writer.name("alternate_solutions_data")
        this.nullableListOfAlternateSolutionsDataAdapter.toJson(writer, value.alternateSolutionsData)
        writer.name("id")
        this.intAdapter.toJson(writer, Integer.valueOf(value.id))
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("num_solutions_data")
        this.nullableListOfNumSolutionsDataAdapter.toJson(writer, value.numSolutionsData)
        writer.name("options_data")
        this.nullableListOfOptionsDataAdapter.toJson(writer, value.optionsData)
        writer.name("order")
        this.intAdapter.toJson(writer, Integer.valueOf(value.order))
        writer.name("question")
        this.stringAdapter.toJson(writer, value.question)
        writer.name("solution_data")
        this.nullableListOfSolutionDataAdapter.toJson(writer, value.solutionData)
        writer.name("sub_order")
        this.nullableIntAdapter.toJson(writer, value.subOrder)
        writer.name("youtube_id")
        this.nullableStringAdapter.toJson(writer, value.youtubeId)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the Result type.
        return "GeneratedJsonAdapter(" + "Result" + ")"
    }
}
