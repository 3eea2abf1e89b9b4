/*
 * Reads and writes QuestionCleaned as a JSON object with Moshi, passing each field to a String,
 * Int or list adapter that is built once from the Moshi instance given to the constructor.
 * fromJson walks the object's keys and matches each one by its position in the options table.
 * While it reads, it keeps a bitmask of which of the three Int fields have arrived. When all three
 * are present it calls the primary constructor directly; otherwise it calls Kotlin's
 * default-arguments constructor, which it finds once by reflection and caches in constructorRef,
 * so the absent Int fields take their declared defaults. toJson writes all fourteen keys back in
 * one fixed order.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionCleanedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionCleaned>() {

    /**
     * The index of each name here is the value selectName returns, so the when branches 0 to 13 in
     * fromJson must follow this exact order; adding or moving a name means renumbering those
     * branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attemptedQuestion", "commonQuestion", "commonQuestionID", "hasCommonQuestion", "hasNegativeMarks",
        "isCorrectAnswered", "markedReview", "negativeMark", "options", "questionID", "questionMark",
        "questionType", "solutions", "timeTaken"
    )
    /**
     * One adapter serves all nine String fields; it yields null for a JSON null, which fromJson
     * turns into an unexpectedNull error because those fields are non-null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "attemptedQuestion")
    /**
     * The options and solutions fields accept null, so a JSON null or a missing key leaves them
     * null without raising an error.
     */
    private val nullableListOfOptionCleanedAdapter = moshi.adapter<List<com.telnerio.api.model.mocktests.taketestcleaned.OptionCleaned>?>(
        Types.newParameterizedType(List::class.java, com.telnerio.api.model.mocktests.taketestcleaned.OptionCleaned::class.java), emptySet(), "options"
    )
    /**
     * Shared by questionID, questionType and timeTaken; a JSON null for any of them raises
     * unexpectedNull.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "questionID")
    private val nullableListOfSolutionCleanedAdapter = moshi.adapter<List<com.telnerio.api.model.mocktests.taketestcleaned.SolutionCleaned>?>(
        Types.newParameterizedType(List::class.java, com.telnerio.api.model.mocktests.taketestcleaned.SolutionCleaned::class.java), emptySet(), "solutions"
    )

    @Volatile
    private var constructorRef: Constructor<QuestionCleaned>? = null

    override fun fromJson(reader: JsonReader): QuestionCleaned? {
        var attemptedQuestion: String? = null
        var commonQuestion: String? = null
        var commonQuestionID: String? = null
        var hasCommonQuestion: String? = null
        var hasNegativeMarks: String? = null
        var isCorrectAnswered: String? = null
        var markedReview: String? = null
        var negativeMark: String? = null
        var options: List<com.telnerio.api.model.mocktests.taketestcleaned.OptionCleaned>? = null
        // Zero only fills the slot; if the key never arrives, its mask bit stays set and the
        // default-arguments constructor replaces this value with the parameter's default.
        var questionID: Int = 0
        var questionMark: String? = null
        var questionType: Int = 0
        var solutions: List<com.telnerio.api.model.mocktests.taketestcleaned.SolutionCleaned>? = null
        var timeTaken: Int = 0
        // Starts with all bits set; bits 9, 11 and 13, which match the option indexes of
        // questionID, questionType and timeTaken, are cleared as those keys are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> attemptedQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attemptedQuestion", "attemptedQuestion", reader)
                1 -> commonQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonQuestion", "commonQuestion", reader)
                2 -> commonQuestionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonQuestionID", "commonQuestionID", reader)
                3 -> hasCommonQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCommonQuestion", "hasCommonQuestion", reader)
                4 -> hasNegativeMarks = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNegativeMarks", "hasNegativeMarks", reader)
                5 -> isCorrectAnswered = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCorrectAnswered", "isCorrectAnswered", reader)
                6 -> markedReview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markedReview", "markedReview", reader)
                7 -> negativeMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negativeMark", "negativeMark", reader)
                8 -> options = nullableListOfOptionCleanedAdapter.fromJson(reader)
                9 -> {
                    questionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionID", "questionID", reader)
                    mask = mask and 0xFFFFFDFF.toInt() // Clear bit 9
                }
                10 -> questionMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionMark", "questionMark", reader)
                11 -> {
                    questionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionType", "questionType", reader)
                    mask = mask and 0xFFFFF7FF.toInt() // Clear bit 11
                }
                12 -> solutions = nullableListOfSolutionCleanedAdapter.fromJson(reader)
                13 -> {
                    timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                    mask = mask and 0xFFFFDFFF.toInt() // Clear bit 13
                }
                -1 -> {
                    // selectName returns -1 for a name not in options and leaves it unconsumed, so
                    // the name must be skipped before its value; extra keys are thereby ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // 0xFFFFD5FF is -1 with bits 9, 11 and 13 cleared, meaning all three Int keys were read; a
        // payload without timeTaken ends at 0xFFFFF5FF, so it takes the else branch. Missing
        // String fields throw missingProperty on either path.
        if (mask == 0xFFFFD5FF.toInt()) {
            return QuestionCleaned(
                attemptedQuestion ?: throw Util.missingProperty("attemptedQuestion", "attemptedQuestion", reader),
                commonQuestion ?: throw Util.missingProperty("commonQuestion", "commonQuestion", reader),
                commonQuestionID ?: throw Util.missingProperty("commonQuestionID", "commonQuestionID", reader),
                hasCommonQuestion ?: throw Util.missingProperty("hasCommonQuestion", "hasCommonQuestion", reader),
                hasNegativeMarks ?: throw Util.missingProperty("hasNegativeMarks", "hasNegativeMarks", reader),
                isCorrectAnswered ?: throw Util.missingProperty("isCorrectAnswered", "isCorrectAnswered", reader),
                markedReview ?: throw Util.missingProperty("markedReview", "markedReview", reader),
                negativeMark ?: throw Util.missingProperty("negativeMark", "negativeMark", reader),
                options,
                questionID,
                questionMark ?: throw Util.missingProperty("questionMark", "questionMark", reader),
                questionType,
                solutions,
                timeTaken
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types list the fourteen properties, then an Int for the mask and
                // the DefaultConstructorMarker; this list must mirror QuestionCleaned's primary
                // constructor, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = QuestionCleaned::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.java, String::class.java, Int::class.java,
                    List::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Passing mask tells the synthetic constructor which parameters to default; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                attemptedQuestion ?: throw Util.missingProperty("attemptedQuestion", "attemptedQuestion", reader),
                commonQuestion ?: throw Util.missingProperty("commonQuestion", "commonQuestion", reader),
                commonQuestionID ?: throw Util.missingProperty("commonQuestionID", "commonQuestionID", reader),
                hasCommonQuestion ?: throw Util.missingProperty("hasCommonQuestion", "hasCommonQuestion", reader),
                hasNegativeMarks ?: throw Util.missingProperty("hasNegativeMarks", "hasNegativeMarks", reader),
                isCorrectAnswered ?: throw Util.missingProperty("isCorrectAnswered", "isCorrectAnswered", reader),
                markedReview ?: throw Util.missingProperty("markedReview", "markedReview", reader),
                negativeMark ?: throw Util.missingProperty("negativeMark", "negativeMark", reader),
                options,
                questionID,
                questionMark ?: throw Util.missingProperty("questionMark", "questionMark", reader),
                questionType,
                solutions,
                timeTaken,
                mask, null
            )
        }
    }

    /**
     * Writes every key even when options or solutions are null, in the same order as the options
     * table; a null value_ throws instead of writing JSON null, which wrapping the adapter with
     * nullSafe handles.
     */
    override fun toJson(writer: JsonWriter, value_: QuestionCleaned?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("attemptedQuestion")
            stringAdapter.toJson(writer, value_.attemptedQuestion)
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
            nullableListOfOptionCleanedAdapter.toJson(writer, value_.options)
            writer.name("questionID")
            intAdapter.toJson(writer, value_.questionID)
            writer.name("questionMark")
            stringAdapter.toJson(writer, value_.questionMark)
            writer.name("questionType")
            intAdapter.toJson(writer, value_.questionType)
            writer.name("solutions")
            nullableListOfSolutionCleanedAdapter.toJson(writer, value_.solutions)
            writer.name("timeTaken")
            intAdapter.toJson(writer, value_.timeTaken)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 37 is the exact length of the result "GeneratedJsonAdapter(QuestionCleaned)": 21 + 15 +
        // 1 characters.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("QuestionCleaned")
        sb.append(')')
        return sb.toString()
    }
}
