/*
 * Converts Topic to and from JSON with Moshi. Reading stores each known key in a nullable local
 * and keeps a bit mask of whether attempted_questions appeared. Once the object closes, it calls
 * the plain constructor if that key was present. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached, so Topic's default applies. Writing emits all six
 * keys every time.
 */
package com.telnerio.api.model.practice.topicwise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Topic>() {
    /**
     * selectName returns each key's index in this list; attempted_questions is index 3, which
     * matches the bit that fromJson clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "total_questions",
            "attempted_questions", "correct_questions", "score")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "score")

    /**
     * Cached after the first reflective lookup so later parses reuse it; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Topic>? = null

    /**
     * 27 is the result length: 21 for the prefix, 5 for Topic and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Topic").append(')')
    }

    override fun fromJson(reader: JsonReader): Topic {
        // Mask of constructor parameters to default: -1 sets every bit, and only bit 3, the fourth
        // parameter attemptedQuestions, is ever cleared.
        var result = -1
        var id: Int? = null
        var name: String? = null
        var totalQuestions: Int? = null
        // Starts at the declared default instead of null, so it is never null when read below.
        var attemptedQuestions: Int? = 0
        var correctQuestion: Int? = null
        var score: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                2 -> totalQuestions = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalQuestions", "total_questions", reader)
                3 -> {
                    attemptedQuestions = intAdapter.fromJson(reader) ?: throw unexpectedNull("attemptedQuestions", "attempted_questions", reader)
                    // For example, -1 and 0xfffffff7 gives 0xfffffff7, which records that
                    // attemptedQuestions came from the JSON.
                    result = result and 0xfffffff7.toInt()
                }
                4 -> correctQuestion = intAdapter.fromJson(reader) ?: throw unexpectedNull("correctQuestion", "correct_questions", reader)
                5 -> score = floatAdapter.fromJson(reader) ?: throw unexpectedNull("score", "score", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when attempted_questions was present; every argument is then known, so
        // the ordinary constructor runs without reflection.
        if (result == 0xfffffff7.toInt()) {
            return Topic(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                totalQuestions = totalQuestions ?: throw missingProperty("totalQuestions", "total_questions", reader),
                attemptedQuestions = attemptedQuestions!!,
                correctQuestion = correctQuestion ?: throw missingProperty("correctQuestion", "correct_questions", reader),
                score = score ?: throw missingProperty("score", "score", reader)
            )
        } else {
            // The looked-up constructor takes Topic's six parameters followed by an Int mask and a
            // marker, which match result and null in the call below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Topic> = constructorRef ?:
                    Topic::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // With bit 3 still set in result, the constructor ignores the passed
            // attemptedQuestions and applies Topic's default; absent required fields still throw
            // missingProperty.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                totalQuestions ?: throw missingProperty("totalQuestions", "total_questions", reader),
                attemptedQuestions,
                correctQuestion ?: throw missingProperty("correctQuestion", "correct_questions", reader),
                score ?: throw missingProperty("score", "score", reader),
                result,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Topic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // attempted_questions is written even when it holds the default 0.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("total_questions")
        intAdapter.toJson(writer, value_.totalQuestions)
        writer.name("attempted_questions")
        intAdapter.toJson(writer, value_.attemptedQuestions)
        writer.name("correct_questions")
        intAdapter.toJson(writer, value_.correctQuestion)
        writer.name("score")
        floatAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
