/*
 * Converts between JSON objects and Question values with Moshi. fromJson matches each key against
 * a name table and reads it through one of four delegate adapters. A bit mask records which of the
 * four defaulted parameters appeared, and unknown keys are skipped. When the object ends, the four
 * required non-null values must be present. The mask then decides between calling Question's
 * constructor directly and using a cached reflective constructor that applies declared defaults.
 * toJson writes all nine properties in declaration order.
 */
package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Question], in the structure Moshi's Kotlin codegen emits
 * (`@JsonClass(generateAdapter = true)`).
 */
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {

    /**
     * Positions 0 through 8 are the selectName results matched by the when branches. They follow
     * the same order as Question's constructor parameters, from attemptedQuestion to
     * viewedQuestion.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attemptedQuestion", "options", "question", "questionID", "questionMark",
        "questionType", "questionTypeBase", "timeTaken", "viewedQuestion",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "attemptedQuestion")

    /**
     * Reads a list of Option elements. No null check follows its read, so a JSON null or an absent
     * key leaves options null.
     */
    private val nullableListOfOptionAdapter: JsonAdapter<List<Option>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(), "options")

    /**
     * One adapter serves questionID, questionType, questionTypeBase and timeTaken. The name
     * argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "questionID")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "viewedQuestion")

    @Volatile
    private var constructorRef: Constructor<Question>? = null

    /**
     * The capacity of 30 is the exact length of "GeneratedJsonAdapter(Question)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Question").append(')')
    }

    override fun fromJson(reader: JsonReader): Question {
        var attemptedQuestion: String? = null
        var options: List<Option>? = null
        var question: String? = null
        // The defaulted Int and Boolean locals start non-null so they can be passed to the
        // defaults constructor. Their values are ignored while their mask bits stay set.
        var questionID: Int? = 0
        var questionMark: String? = null
        var questionType: Int? = 0
        var questionTypeBase: Int? = null
        var timeTaken: Int? = 0
        var viewedQuestion: Boolean? = false

        reader.beginObject()
        // Bits of defaulted parameters are cleared once read; any still set need the defaults constructor.
        var mask0 = -1
        while (reader.hasNext()) {
            // this.options is required here because the local options list shadows the name table.
            when (reader.selectName(this.options)) {
                0 -> {
                    attemptedQuestion = stringAdapter.fromJson(reader)
                    if (attemptedQuestion == null) {
                        throw Util.unexpectedNull("attemptedQuestion", "attemptedQuestion", reader)
                    }
                }
                1 -> {
                    // Null is accepted here. options has neither a null check nor a mask bit, so
                    // it ends up null whether the key is absent or explicitly null.
                    options = nullableListOfOptionAdapter.fromJson(reader)
                }
                2 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        throw Util.unexpectedNull("question", "question", reader)
                    }
                }
                3 -> {
                    questionID = intAdapter.fromJson(reader)
                    if (questionID == null) {
                        throw Util.unexpectedNull("questionID", "questionID", reader)
                    }
                    // Each defaulted parameter clears the bit at its parameter index. questionID
                    // is index 3, so the mask is 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    questionMark = stringAdapter.fromJson(reader)
                    if (questionMark == null) {
                        throw Util.unexpectedNull("questionMark", "questionMark", reader)
                    }
                }
                5 -> {
                    questionType = intAdapter.fromJson(reader)
                    if (questionType == null) {
                        throw Util.unexpectedNull("questionType", "questionType", reader)
                    }
                    // questionType is index 5, so bit 5 is cleared.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    questionTypeBase = intAdapter.fromJson(reader)
                    if (questionTypeBase == null) {
                        throw Util.unexpectedNull("questionTypeBase", "questionTypeBase", reader)
                    }
                }
                7 -> {
                    timeTaken = intAdapter.fromJson(reader)
                    if (timeTaken == null) {
                        throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                    }
                    // timeTaken is index 7, so bit 7 is cleared.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    viewedQuestion = booleanAdapter.fromJson(reader)
                    if (viewedQuestion == null) {
                        throw Util.unexpectedNull("viewedQuestion", "viewedQuestion", reader)
                    }
                    // viewedQuestion is index 8, so bit 8 is cleared.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unrecognised keys are dropped along with their full values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffe57 is -1 with bits 3, 5, 7 and 8 cleared, meaning all four defaulted values were
        // read. For example, omitting only timeTaken leaves mask0 at 0xfffffed7. The reflective
        // path below then runs, and timeTaken gets its default of 0.
        if (mask0 == 0xfffffe57.toInt()) {
            return Question(
                attemptedQuestion ?: throw Util.missingProperty("attemptedQuestion", "attemptedQuestion", reader),
                options,
                question ?: throw Util.missingProperty("question", "question", reader),
                questionID!!,
                questionMark ?: throw Util.missingProperty("questionMark", "questionMark", reader),
                questionType!!,
                questionTypeBase ?: throw Util.missingProperty("questionTypeBase", "questionTypeBase", reader),
                timeTaken!!,
                viewedQuestion!!,
            )
        }

        // The parameters are the nine properties, then the int mask, then the marker type. The
        // lookup happens once, and its result is stored in constructorRef for later calls.
        val localConstructor = constructorRef ?: Question::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }

        // Defaults never cover attemptedQuestion, question, questionMark or questionTypeBase. If
        // any of them is absent, missingProperty is thrown here too.
        return localConstructor.newInstance(
            attemptedQuestion ?: throw Util.missingProperty("attemptedQuestion", "attemptedQuestion", reader),
            options,
            question ?: throw Util.missingProperty("question", "question", reader),
            questionID,
            questionMark ?: throw Util.missingProperty("questionMark", "questionMark", reader),
            questionType,
            questionTypeBase ?: throw Util.missingProperty("questionTypeBase", "questionTypeBase", reader),
            timeTaken,
            viewedQuestion,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        // A null Question is rejected, so nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attemptedQuestion")
        stringAdapter.toJson(writer, value_.attemptedQuestion)
        writer.name("options")
        nullableListOfOptionAdapter.toJson(writer, value_.options)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("questionID")
        intAdapter.toJson(writer, value_.questionID)
        writer.name("questionMark")
        stringAdapter.toJson(writer, value_.questionMark)
        writer.name("questionType")
        intAdapter.toJson(writer, value_.questionType)
        writer.name("questionTypeBase")
        intAdapter.toJson(writer, value_.questionTypeBase)
        writer.name("timeTaken")
        intAdapter.toJson(writer, value_.timeTaken)
        writer.name("viewedQuestion")
        booleanAdapter.toJson(writer, value_.viewedQuestion)
        writer.endObject()
    }
}
