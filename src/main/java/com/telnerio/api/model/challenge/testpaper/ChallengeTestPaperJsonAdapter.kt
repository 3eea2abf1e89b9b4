/*
 * Reads and writes ChallengeTestPaper JSON with Moshi. fromJson walks the object once, matching
 * each key against options and keeping the decoded value in a nullable local. After endObject it
 * builds the data class, throwing if any of the seven non-null properties never appeared. toJson
 * writes all nine properties in a fixed order under the same JSON names. The five sub-adapters are
 * resolved from Moshi once at construction and reused in both directions.
 */
package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeTestPaperJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeTestPaper>() {

    /**
     * The index of each name is the when branch it reaches in fromJson, so the two must change
     * together. Keys are matched exactly, so a key spelled testPaperId would be treated as unknown
     * and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("testPaperID", "category_id",
            "category_full_name", "testPaperName", "testDuration", "noOfQuestions", "timeTaken",
            "questionTypesBase", "questions")

    /**
     * A single Int adapter serves both testPaperID and category_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "testPaperId")

    /**
     * Shared by all five required String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "categoryFullName")

    /**
     * questionTypesBase is read untyped, so it becomes whatever Moshi's Object adapter produces:
     * maps, lists, strings, Double, Boolean or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "questionTypesBase")

    /**
     * Built from List<Question> as a parameterized type, so the element type survives erasure and
     * each element is decoded as a Question.
     */
    private val nullableListOfQuestionAdapter: JsonAdapter<List<Question>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java),
            emptySet(), "questions")


    override fun toString(): String = "GeneratedJsonAdapter(ChallengeTestPaper)"
    override fun fromJson(reader: JsonReader): ChallengeTestPaper {
        var value__: Int? = null
        var value_1: Int? = null
        var value_2: String? = null
        var value_3: String? = null
        var value_4: String? = null
        var value_5: String? = null
        var value_6: String? = null
        var value_7: Any? = null
        var value_8: List<Question>? = null
        reader.beginObject()
        // A later duplicate key overwrites an earlier one. A JSON null for a required key throws
        // immediately rather than waiting for the missing-property check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value__ = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("testPaperId", "testPaperID", reader)
                }
                1 -> {
                    value_1 = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                }
                2 -> {
                    value_2 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryFullName", "category_full_name",
                                    reader)
                }
                3 -> {
                    value_3 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("testPaperName", "testPaperName", reader)
                }
                4 -> {
                    value_4 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("testDuration", "testDuration", reader)
                }
                5 -> {
                    value_5 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("noOfQuestions", "noOfQuestions", reader)
                }
                6 -> {
                    value_6 = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                }
                7 -> {
                    value_7 = nullableAnyAdapter.fromJson(reader)
                }
                8 -> {
                    value_8 = nullableListOfQuestionAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in constructor argument order, so when several keys are absent
        // the error names the first one. For example, an object holding only questions reports
        // testPaperID.
        return ChallengeTestPaper(
                value__ ?: throw Util.missingProperty("testPaperId", "testPaperID", reader),
                value_1 ?: throw Util.missingProperty("categoryId", "category_id", reader),
                value_2 ?: throw Util.missingProperty("categoryFullName", "category_full_name",
                        reader),
                value_3 ?: throw Util.missingProperty("testPaperName", "testPaperName", reader),
                value_4 ?: throw Util.missingProperty("testDuration", "testDuration", reader),
                value_5 ?: throw Util.missingProperty("noOfQuestions", "noOfQuestions", reader),
                value_6 ?: throw Util.missingProperty("timeTaken", "timeTaken", reader),
                value_7,
                value_8
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeTestPaper?) {
        // A null paper is rejected rather than written as JSON null; the message points callers
        // who need null output to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("testPaperID")
        intAdapter.toJson(writer, value.testPaperId)
        writer.name("category_id")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("category_full_name")
        stringAdapter.toJson(writer, value.categoryFullName)
        writer.name("testPaperName")
        stringAdapter.toJson(writer, value.testPaperName)
        writer.name("testDuration")
        stringAdapter.toJson(writer, value.testDuration)
        writer.name("noOfQuestions")
        stringAdapter.toJson(writer, value.noOfQuestions)
        writer.name("timeTaken")
        stringAdapter.toJson(writer, value.timeTaken)
        writer.name("questionTypesBase")
        nullableAnyAdapter.toJson(writer, value.questionTypesBase)
        writer.name("questions")
        nullableListOfQuestionAdapter.toJson(writer, value.questions)
        writer.endObject()
    }
}
