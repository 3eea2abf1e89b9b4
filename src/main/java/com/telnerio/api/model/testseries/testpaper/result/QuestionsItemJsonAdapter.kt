/*
 * Converts QuestionsItem values to and from JSON objects with Moshi, using per-type delegate
 * adapters built once from the Moshi instance. fromJson reads keys in any order and skips unknown
 * ones. It rejects explicit nulls for non-null fields and records in a bit mask which of seven
 * defaultable fields appeared. When all seven appeared, the data class constructor is called
 * directly; otherwise a cached reflective default-arguments constructor receives the mask so
 * absent fields take their declared defaults. toJson writes all eleven keys in one fixed order.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionsItem>() {
    /**
     * selectName returns a matched key's position in this list, and the when branches in fromJson
     * use the same numbers, so inserting a key shifts every later branch; the JSON key
     * questionTypeBase feeds the questionBaseType property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeTaken", "question",
        "questionTypeBase", "options", "has_attempted", "is_ignored", "explanation", "question_id",
        "is_correct_answered", "questionType", "solutions")
    /**
     * The Int, String and Boolean adapters are each shared by several fields of that type, so the
     * last argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "timeTaken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "question")
    /**
     * Fields read through the nullable adapters get no null check, so an explicit JSON null is
     * stored as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "questionBaseType")
    private val nullableListOfOptionsItemAdapter: JsonAdapter<List<OptionsItem>?> =
        moshi.adapter<List<OptionsItem>?>(Types.newParameterizedType(List::class.java,
            OptionsItem::class.java), emptySet(), "options")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "hasAttempted")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isIgnored")
    private val nullableListOfSolutionItemAdapter: JsonAdapter<List<SolutionItem>?> =
        moshi.adapter<List<SolutionItem>?>(Types.newParameterizedType(List::class.java,
            SolutionItem::class.java), emptySet(), "solutions")

    /**
     * Reflective constructor cached after first use; volatile so a reference stored by one thread
     * is seen by others, and two racing threads merely both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionsItem>? = null

    override fun fromJson(reader: JsonReader): QuestionsItem {
        // These starting values are placeholders: a non-null field still at 0, false or null after
        // the loop was absent from the JSON, and the mask, not the placeholder, decides whether
        // its default applies.
        var timeTaken: Int? = 0
        var question: String? = null
        var questionBaseType: Int? = null
        var options: List<OptionsItem>? = null
        var hasAttempted: Boolean? = false
        var isIgnored: Boolean? = null
        var explanation: String? = null
        var questionId: Int? = 0
        var isCorrectAnswered: Boolean? = false
        var questionType: Int? = 0
        var solutions: List<SolutionItem>? = null
        // All bits start set, and each defaultable non-null field clears its own bit when read:
        // timeTaken bit 0, question 1, hasAttempted 4, explanation 6, questionId 7,
        // isCorrectAnswered 8, questionType 9; the nullable fields clear none.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    timeTaken = intAdapter.fromJson(reader)
                    // An explicit null is an error here, unlike an absent key, which is left to
                    // the constructor default.
                    if (timeTaken == null) {
                        throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        throw Util.unexpectedNull("question", "question", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    questionBaseType = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    options = nullableListOfOptionsItemAdapter.fromJson(reader)
                }
                4 -> {
                    hasAttempted = booleanAdapter.fromJson(reader)
                    if (hasAttempted == null) {
                        throw Util.unexpectedNull("hasAttempted", "has_attempted", reader)
                    }
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    isIgnored = nullableBooleanAdapter.fromJson(reader)
                }
                6 -> {
                    explanation = stringAdapter.fromJson(reader)
                    if (explanation == null) {
                        throw Util.unexpectedNull("explanation", "explanation", reader)
                    }
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    questionId = intAdapter.fromJson(reader)
                    if (questionId == null) {
                        throw Util.unexpectedNull("questionId", "question_id", reader)
                    }
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    isCorrectAnswered = booleanAdapter.fromJson(reader)
                    if (isCorrectAnswered == null) {
                        throw Util.unexpectedNull("isCorrectAnswered", "is_correct_answered", reader)
                    }
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    questionType = intAdapter.fromJson(reader)
                    if (questionType == null) {
                        throw Util.unexpectedNull("questionType", "questionType", reader)
                    }
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    solutions = nullableListOfSolutionItemAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -980 is -1 with bits 0, 1, 4, 6, 7, 8 and 9 cleared (1+2+16+64+128+256+512 = 979), so
        // the !! below cannot fail; if explanation were missing, bit 6 stays set, mask is -916 and
        // the else branch runs.
        if (mask == -980) {
            return QuestionsItem(
                timeTaken = timeTaken!!,
                question = question!!,
                questionBaseType = questionBaseType,
                options = options,
                hasAttempted = hasAttempted!!,
                isIgnored = isIgnored,
                explanation = explanation!!,
                questionId = questionId!!,
                isCorrectAnswered = isCorrectAnswered!!,
                questionType = questionType!!,
                solutions = solutions
            )
        } else {
            // The default-arguments constructor takes the eleven properties, then the Int mask and
            // a DefaultConstructorMarker; this class list must match the property types exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
                    QuestionsItem::class.java.getDeclaredConstructor(
                        Int::class.java, String::class.java, Int::class.javaObjectType,
                        List::class.java, Boolean::class.java, Boolean::class.javaObjectType,
                        String::class.java, Int::class.java, Boolean::class.java,
                        Int::class.java, List::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // A bit still set in mask makes the constructor use the declared default for that
            // argument, so the placeholder passed for an absent field is discarded; the trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                timeTaken,
                question,
                questionBaseType,
                options,
                hasAttempted,
                isIgnored,
                explanation,
                questionId,
                isCorrectAnswered,
                questionType,
                solutions,
                mask,
                null
            )
        }
    }

    /**
     * Null values must be handled by a nullSafe() wrapper before reaching here; keys follow the
     * options order and every property is written, nullable ones included.
     */
    override fun toJson(writer: JsonWriter, value_: QuestionsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeTaken")
        intAdapter.toJson(writer, value_.timeTaken)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("questionTypeBase")
        nullableIntAdapter.toJson(writer, value_.questionBaseType)
        writer.name("options")
        nullableListOfOptionsItemAdapter.toJson(writer, value_.options)
        writer.name("has_attempted")
        booleanAdapter.toJson(writer, value_.hasAttempted)
        writer.name("is_ignored")
        nullableBooleanAdapter.toJson(writer, value_.isIgnored)
        writer.name("explanation")
        stringAdapter.toJson(writer, value_.explanation)
        writer.name("question_id")
        intAdapter.toJson(writer, value_.questionId)
        writer.name("is_correct_answered")
        booleanAdapter.toJson(writer, value_.isCorrectAnswered)
        writer.name("questionType")
        intAdapter.toJson(writer, value_.questionType)
        writer.name("solutions")
        nullableListOfSolutionItemAdapter.toJson(writer, value_.solutions)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("QuestionsItem").append(')')
    }
}
