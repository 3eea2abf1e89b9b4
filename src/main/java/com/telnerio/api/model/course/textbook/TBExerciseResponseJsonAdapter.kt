/*
 * Converts between JSON objects and TBExerciseResponse with Moshi. fromJson reads the object's
 * keys once, keeping the last value seen for each known key and skipping all other keys, then
 * builds the response. toJson writes both keys in a fixed order. The two delegate adapters are
 * created once from the supplied Moshi and reused by every call.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [TBExerciseResponse].
 * "chapter_name" is required and non-null; "exercise_nodes" may be absent or null.
 */
class TBExerciseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TBExerciseResponse>() {

    /**
     * The position in this list is the index that selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_name",
        "exercise_nodes"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "chapterName"
    )

    private val nullableListOfExerciseNodeAdapter: JsonAdapter<List<ExerciseNode>?> = moshi.adapter<List<ExerciseNode>?>(
        Types.newParameterizedType(List::class.java, ExerciseNode::class.java),
        emptySet(),
        "exerciseNodes"
    )

    override fun fromJson(reader: JsonReader): TBExerciseResponse {
        reader.beginObject()
        var chapterName: String? = null
        var exerciseNodes: List<ExerciseNode>? = null

        while (reader.hasNext()) {
            // Unknown keys give -1, and both their name and value are skipped. A repeated key
            // overwrites the earlier value, so {"chapter_name":"A","chapter_name":"B"} yields "B".
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, unlike an absent key, which fails only
                // after the loop ends.
                0 -> chapterName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterName", "chapter_name", reader)
                1 -> exerciseNodes = nullableListOfExerciseNodeAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return TBExerciseResponse(
            chapterName = chapterName ?: throw Util.missingProperty("chapterName", "chapter_name", reader),
            exerciseNodes = exerciseNodes
        )
    }

    override fun toJson(writer: JsonWriter, value_: TBExerciseResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("chapter_name")
        stringAdapter.toJson(writer, value_.chapterName)
        writer.name("exercise_nodes")
        nullableListOfExerciseNodeAdapter.toJson(writer, value_.exerciseNodes)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 40 is exactly the length of GeneratedJsonAdapter(TBExerciseResponse).
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("TBExerciseResponse").append(')')
        }
    }
}
