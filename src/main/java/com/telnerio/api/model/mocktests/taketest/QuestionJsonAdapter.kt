/*
 * Converts Question objects to and from JSON objects with Moshi, using one key per constructor
 * property. fromJson reads keys in any order into local variables through the per-type adapters.
 * It rejects explicit nulls and missing keys for required properties, then builds a Question
 * directly when questionID, questionType and timeTaken were all read, or otherwise through a
 * cached reflective constructor that applies their defaults. toJson writes all seventeen
 * properties in a fixed order. The only state kept between calls is that cached constructor.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {

    /**
     * The key order here fixes the index that selectName returns in fromJson, so adding or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attemptedQuestion", "viewedQuestion", "commonQuestion", "commonQuestionID", "hasCommonQuestion", "hasNegativeMarks", "isCorrectAnswered", "markedReview", "negativeMark", "options", "question", "questionID", "questionMark", "questionType", "questionTypeBase", "solutions", "timeTaken")
    /**
     * One String adapter serves every string property; because its type is non-null, fromJson
     * checks each result and throws unexpectedNull on a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "attemptedQuestion")
    /**
     * The boxed Boolean type lets viewedQuestion read and write JSON null without error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "viewedQuestion")
    private val nullableListOfOptionAdapter: JsonAdapter<List<Option>?> = moshi.adapter<List<Option>?>(Types.newParameterizedType(List::class.java, Option::class.java), setOf(), "options")
    /**
     * Shared by questionID, questionType, questionTypeBase and timeTaken; it uses the primitive
     * int type, so fromJson turns a null result into unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf(), "questionID")
    private val nullableListOfSolutionAdapter: JsonAdapter<List<Solution>?> = moshi.adapter<List<Solution>?>(Types.newParameterizedType(List::class.java, Solution::class.java), setOf(), "solutions")

    /**
     * Holds the defaults-aware constructor once it has been looked up; volatile so a lookup made
     * on one thread is visible to others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Question>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Question").append(')')
    }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value because each
     * branch simply assigns.
     */
    override fun fromJson(reader: JsonReader): Question {
        var attemptedQuestion: String? = null
        var viewedQuestion: Boolean? = null
        var commonQuestion: String? = null
        var commonQuestionID: String? = null
        var hasCommonQuestion: String? = null
        var hasNegativeMarks: String? = null
        var isCorrectAnswered: String? = null
        var markedReview: String? = null
        var negativeMark: String? = null
        var options: List<Option>? = null
        var question: String? = null
        // questionID, questionType and timeTaken start at 0 so the reflective constructor always
        // receives an int; when the key is absent, its mask bit stays set and Question's declared
        // default replaces this 0.
        var questionID: Int? = 0
        var questionMark: String? = null
        var questionType: Int? = 0
        var questionTypeBase: Int? = null
        var solutions: List<Solution>? = null
        var timeTaken: Int? = 0
        // All bits start set, and a cleared bit means that property was read; bits 11, 13 and 16
        // match the positions of questionID, questionType and timeTaken in the constructor's
        // parameter list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key holding JSON null fails here through unexpectedNull, while an absent
                    // key fails later through missingProperty.
                    attemptedQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attemptedQuestion", "attemptedQuestion", reader)
                }
                1 -> {
                    // viewedQuestion, options and solutions accept null, and they stay null when
                    // their keys are absent instead of failing.
                    viewedQuestion = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    commonQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonQuestion", "commonQuestion", reader)
                }
                3 -> {
                    commonQuestionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonQuestionID", "commonQuestionID", reader)
                }
                4 -> {
                    hasCommonQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCommonQuestion", "hasCommonQuestion", reader)
                }
                5 -> {
                    hasNegativeMarks = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNegativeMarks", "hasNegativeMarks", reader)
                }
                6 -> {
                    isCorrectAnswered = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCorrectAnswered", "isCorrectAnswered", reader)
                }
                7 -> {
                    markedReview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markedReview", "markedReview", reader)
                }
                8 -> {
                    negativeMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negativeMark", "negativeMark", reader)
                }
                9 -> {
                    options = nullableListOfOptionAdapter.fromJson(reader)
                }
                10 -> {
                    question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                }
                11 -> {
                    questionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionID", "questionID", reader)
                    // Clearing bit 11 (0x800) records that questionID came from the JSON.
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    questionMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionMark", "questionMark", reader)
                }
                13 -> {
                    questionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionType", "questionType", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // Unlike the other int properties, questionTypeBase clears no mask bit, so it
                    // is required and its absence throws missingProperty below.
                    questionTypeBase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionTypeBase", "questionTypeBase", reader)
                }
                15 -> {
                    solutions = nullableListOfSolutionAdapter.fromJson(reader)
                }
                16 -> {
                    timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // -75777 is -1 with 0x800, 0x2000 and 0x10000 cleared (-1 - 2048 - 8192 - 65536), so this
        // branch runs only when all three defaulted ints were read; the !! below cannot fail
        // because those variables start at 0 and are only assigned non-null values.
        if (mask0 == -75777) {
            @Suppress("UNCHECKED_CAST") return Question(
                attemptedQuestion = attemptedQuestion ?: throw Util.missingProperty("attemptedQuestion", "attemptedQuestion", reader),
                viewedQuestion = viewedQuestion,
                commonQuestion = commonQuestion ?: throw Util.missingProperty("commonQuestion", "commonQuestion", reader),
                commonQuestionID = commonQuestionID ?: throw Util.missingProperty("commonQuestionID", "commonQuestionID", reader),
                hasCommonQuestion = hasCommonQuestion ?: throw Util.missingProperty("hasCommonQuestion", "hasCommonQuestion", reader),
                hasNegativeMarks = hasNegativeMarks ?: throw Util.missingProperty("hasNegativeMarks", "hasNegativeMarks", reader),
                isCorrectAnswered = isCorrectAnswered ?: throw Util.missingProperty("isCorrectAnswered", "isCorrectAnswered", reader),
                markedReview = markedReview ?: throw Util.missingProperty("markedReview", "markedReview", reader),
                negativeMark = negativeMark ?: throw Util.missingProperty("negativeMark", "negativeMark", reader),
                options = options,
                question = question ?: throw Util.missingProperty("question", "question", reader),
                questionID = questionID!!,
                questionMark = questionMark ?: throw Util.missingProperty("questionMark", "questionMark", reader),
                questionType = questionType!!,
                questionTypeBase = questionTypeBase ?: throw Util.missingProperty("questionTypeBase", "questionTypeBase", reader),
                solutions = solutions,
                timeTaken = timeTaken!!
            )
        }
        // Reached when at least one of the three ints is missing. The lookup asks for Kotlin's
        // defaults constructor, which takes the seventeen properties, then an int mask, then the
        // marker type; set bits in the mask tell it which arguments to replace with declared
        // defaults. For example, JSON without timeTaken leaves only 0x800 and 0x2000 cleared, so
        // timeTaken gets its default.
        val localConstructor: Constructor<Question> = this.constructorRef ?:
        Question::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached only after a successful lookup; if it cannot be found,
                // getDeclaredConstructor throws on every call.
                this.constructorRef = it }
        // Required properties are still checked here, so a missing string or questionTypeBase
        // throws before any object is built; the final null fills the marker parameter, and
        // exceptions thrown inside the constructor arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                attemptedQuestion ?: throw Util.missingProperty("attemptedQuestion", "attemptedQuestion", reader),
                viewedQuestion,
                commonQuestion ?: throw Util.missingProperty("commonQuestion", "commonQuestion", reader),
                commonQuestionID ?: throw Util.missingProperty("commonQuestionID", "commonQuestionID", reader),
                hasCommonQuestion ?: throw Util.missingProperty("hasCommonQuestion", "hasCommonQuestion", reader),
                hasNegativeMarks ?: throw Util.missingProperty("hasNegativeMarks", "hasNegativeMarks", reader),
                isCorrectAnswered ?: throw Util.missingProperty("isCorrectAnswered", "isCorrectAnswered", reader),
                markedReview ?: throw Util.missingProperty("markedReview", "markedReview", reader),
                negativeMark ?: throw Util.missingProperty("negativeMark", "negativeMark", reader),
                options,
                question ?: throw Util.missingProperty("question", "question", reader),
                questionID,
                questionMark ?: throw Util.missingProperty("questionMark", "questionMark", reader),
                questionType,
                questionTypeBase ?: throw Util.missingProperty("questionTypeBase", "questionTypeBase", reader),
                solutions,
                timeTaken,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes keys in the same order as the options table, including properties whose value is
     * null; a null Question throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attemptedQuestion")
        stringAdapter.toJson(writer, value_.attemptedQuestion)
        writer.name("viewedQuestion")
        nullableBooleanAdapter.toJson(writer, value_.viewedQuestion)
        writer.name("commonQuestion")
        stringAdapter.toJson(writer, value_.commonQuestion)
        writer.name("commonQuestionID")
        stringAdapter.toJson(writer, value_.commonQuestionID)
        writer.name("hasCommonQuestion")
        stringAdapter.toJson(writer, value_.hasCommonQuestion)
        writer.name("hasNegativeMarks")
        stringAdapter.toJson(writer, value_.hasNegativeMarks)
        writer.name("isCorrectAnswered")
        stringAdapter.toJson(writer, value_.isCorrectAnswered)
        writer.name("markedReview")
        stringAdapter.toJson(writer, value_.markedReview)
        writer.name("negativeMark")
        stringAdapter.toJson(writer, value_.negativeMark)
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
        writer.name("solutions")
        nullableListOfSolutionAdapter.toJson(writer, value_.solutions)
        writer.name("timeTaken")
        intAdapter.toJson(writer, value_.timeTaken)
        writer.endObject()
    }
}
