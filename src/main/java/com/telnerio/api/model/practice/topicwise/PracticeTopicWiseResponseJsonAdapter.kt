/*
 * Converts PracticeTopicWiseResponse to and from JSON with Moshi, handing each field to a per-type
 * adapter that is built once in the constructor. Reading matches keys against a fixed option table
 * and stores values in nullable locals. The object is built only after the closing brace, so keys
 * may come in any order. Every field is required and must be non-null on input. Writing emits all
 * six keys in a fixed order.
 */
package com.telnerio.api.model.practice.topicwise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PracticeTopicWiseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PracticeTopicWiseResponse>() {
    /**
     * The position of each key here is the index selectName returns below: total_questions is 0
     * and chapters is 5, so reordering this list without changing the when branches would assign
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_questions",
            "attempted_questions", "questions_left", "attempted_percentage", "has_subscription",
            "chapters")

    /**
     * One Int adapter serves all three count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "totalQuestions")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "attemptPercent")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasSubscription")

    /**
     * Moshi resolves List<Chapter> from the parameterized type, so elements are decoded by
     * whatever adapter it holds for Chapter.
     */
    private val listOfChapterAdapter: JsonAdapter<List<Chapter>> =
            moshi.adapter<List<Chapter>>(Types.newParameterizedType(List::class.java,
            Chapter::class.java), emptySet(), "chapters")

    /**
     * Capacity 47 is the exact length of the result: 21 for the prefix, 25 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PracticeTopicWiseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PracticeTopicWiseResponse {
        // Null here means the key has not been seen yet; a JSON null is rejected inside the loop,
        // so the two cases raise different errors.
        var totalQuestions: Int? = null
        var attemptedQuestions: Int? = null
        var questionLeft: Int? = null
        var attemptPercent: Float? = null
        var hasSubscription: Boolean? = null
        var chapters: List<Chapter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> totalQuestions = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("totalQuestions", "total_questions", reader)
                1 -> attemptedQuestions = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("attemptedQuestions", "attempted_questions", reader)
                2 -> questionLeft = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("questionLeft", "questions_left", reader)
                3 -> attemptPercent = floatAdapter.fromJson(reader) ?: throw
                        unexpectedNull("attemptPercent", "attempted_percentage", reader)
                4 -> hasSubscription = booleanAdapter.fromJson(reader) ?: throw
                        unexpectedNull("hasSubscription", "has_subscription", reader)
                5 -> chapters = listOfChapterAdapter.fromJson(reader) ?: throw
                        unexpectedNull("chapters", "chapters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // read the leftover value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so when several are absent the error names
        // the first of them, for example totalQuestions before chapters.
        return PracticeTopicWiseResponse(
            totalQuestions = totalQuestions ?: throw
                    missingProperty("totalQuestions", "total_questions", reader),
            attemptedQuestions = attemptedQuestions ?: throw
                    missingProperty("attemptedQuestions", "attempted_questions", reader),
            questionLeft = questionLeft ?: throw
                    missingProperty("questionLeft", "questions_left", reader),
            attemptPercent = attemptPercent ?: throw
                    missingProperty("attemptPercent", "attempted_percentage", reader),
            hasSubscription = hasSubscription ?: throw
                    missingProperty("hasSubscription", "has_subscription", reader),
            chapters = chapters ?: throw missingProperty("chapters", "chapters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PracticeTopicWiseResponse?)
            {
        // A nullable value must go through nullSafe(), which writes JSON null itself instead of
        // calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written on every call, in the same order as the option table.
        writer.beginObject()
        writer.name("total_questions")
        intAdapter.toJson(writer, value_.totalQuestions)
        writer.name("attempted_questions")
        intAdapter.toJson(writer, value_.attemptedQuestions)
        writer.name("questions_left")
        intAdapter.toJson(writer, value_.questionLeft)
        writer.name("attempted_percentage")
        floatAdapter.toJson(writer, value_.attemptPercent)
        writer.name("has_subscription")
        booleanAdapter.toJson(writer, value_.hasSubscription)
        writer.name("chapters")
        listOfChapterAdapter.toJson(writer, value_.chapters)
        writer.endObject()
    }
}
