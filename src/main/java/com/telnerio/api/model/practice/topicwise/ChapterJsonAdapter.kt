/*
 * Reads and writes Chapter as a JSON object, using adapters looked up once per adapter instance.
 * fromJson decodes each known key into a local variable and skips unknown keys before building the
 * Chapter. Because attemptedQuestions has a default, fromJson records in mask0 whether its key was
 * seen. If it was, the constructor is called directly; if not, a Kotlin default-argument
 * constructor is found by reflection, cached in constructorRef and called with the mask, so that
 * Chapter supplies the 0 itself. Required keys still fail on a JSON null or when absent, and
 * toJson writes all eight properties under the same keys.
 */
package com.telnerio.api.model.practice.topicwise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChapterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Chapter>() {
    @Volatile
    private var constructorRef: Constructor<Chapter>? = null

    /**
     * The index order here must match the numbered branches in fromJson; attempted_questions is
     * index 4, which is why bit 4 of mask0 stands for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "is_free_in_learn8", "total_questions", "attempted_questions", "correct_questions", "score",
        "topics")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Looked up with the boxed Boolean type so that a JSON null can come back as null for the one
     * nullable property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFreeInLearn8")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "score")

    private val listOfTopicAdapter: JsonAdapter<List<Topic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Topic::class.java), emptySet(),
            "topics")

    override fun toString(): String = "GeneratedJsonAdapter(Chapter)"

    override fun fromJson(reader: JsonReader): Chapter {
        // Starts at 0 so the reflective call below never passes null for this primitive int
        // parameter; the default-argument constructor ignores the value when its mask bit is set.
        var attemptedQuestions: Int? = 0
        reader.beginObject()

        // -1 has every bit set, meaning every defaulted parameter still needs its default; only
        // bit 4 (value 16) is ever cleared.
        var mask0 = -1
        var id: Int? = null
        var name: String? = null
        var isFreeInLearn8: Boolean? = null
        var totalQuestions: Int? = null
        var correctQuestion: Int? = null
        var score: Float? = null
        var topics: List<Topic>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    isFreeInLearn8 = nullableBooleanAdapter.fromJson(reader)
                    // This prop is nullable
                }
                3 -> {
                    totalQuestions = intAdapter.fromJson(reader)
                    if (totalQuestions == null) {
                        throw Util.unexpectedNull("totalQuestions", "total_questions", reader)
                    }
                }
                4 -> {
                    attemptedQuestions = intAdapter.fromJson(reader)
                    if (attemptedQuestions == null) {
                        throw Util.unexpectedNull("attemptedQuestions", "attempted_questions",
                            reader)
                    }
                    // 0xffffffef has every bit set except bit 4, so this and clears the flag for
                    // attemptedQuestions: -1 becomes 0xffffffef once the key has been read.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    correctQuestion = intAdapter.fromJson(reader)
                    if (correctQuestion == null) {
                        throw Util.unexpectedNull("correctQuestion", "correct_questions", reader)
                    }
                }
                6 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "score", reader)
                    }
                }
                7 -> {
                    topics = listOfTopicAdapter.fromJson(reader)
                    if (topics == null) {
                        throw Util.unexpectedNull("topics", "topics", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // Absent required keys are detected only after the object closes, in the constructor
        // arguments below.
        reader.endObject()
        // Example: with attempted_questions set to 3 in the JSON, mask0 equals 0xffffffef and
        // Chapter receives 3 directly; without that key, mask0 stays -1, bit 4 remains set, and
        // the reflective path lets Chapter apply 0.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Chapter(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isFreeInLearn8 = isFreeInLearn8,
                totalQuestions = totalQuestions ?: throw Util.missingProperty("totalQuestions",
                    "total_questions", reader),
                attemptedQuestions = attemptedQuestions!!,
                correctQuestion = correctQuestion ?: throw Util.missingProperty("correctQuestion",
                    "correct_questions", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Chapter> = this.constructorRef
                ?: Chapter::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments mirror Chapter's eight parameters, followed by the mask and a null
            // marker; the type list in getDeclaredConstructor above must change along with
            // Chapter's constructor, or the lookup throws NoSuchMethodException.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isFreeInLearn8,
                totalQuestions ?: throw Util.missingProperty("totalQuestions", "total_questions", reader),
                attemptedQuestions,
                correctQuestion ?: throw Util.missingProperty("correctQuestion", "correct_questions", reader),
                score ?: throw Util.missingProperty("score", "score", reader),
                topics ?: throw Util.missingProperty("topics", "topics", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Chapter?) {
        // Nulls are refused here; a nullable Chapter is written by wrapping this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("is_free_in_learn8")
        nullableBooleanAdapter.toJson(writer, value.isFreeInLearn8)
        writer.name("total_questions")
        intAdapter.toJson(writer, value.totalQuestions)
        // attemptedQuestions is always written, even when it holds the default 0, so reading that
        // output back takes the direct constructor path.
        writer.name("attempted_questions")
        intAdapter.toJson(writer, value.attemptedQuestions)
        writer.name("correct_questions")
        intAdapter.toJson(writer, value.correctQuestion)
        writer.name("score")
        floatAdapter.toJson(writer, value.score)
        writer.name("topics")
        listOfTopicAdapter.toJson(writer, value.topics)
        writer.endObject()
    }
}
