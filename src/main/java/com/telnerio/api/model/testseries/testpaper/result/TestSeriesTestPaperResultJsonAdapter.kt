/*
 * Converts TestSeriesTestPaperResult objects to and from JSON objects with Moshi, using sixteen
 * fixed keys. fromJson matches each key by its position in the options table and hands the value
 * to one of five delegate adapters built once in the constructor. It also records in a bit mask
 * which defaulted parameters appeared. When all of them appeared it calls the primary constructor
 * directly; otherwise it calls the Kotlin default-arguments constructor, found by reflection and
 * cached in constructorRef. toJson writes every property back under the same keys in the same
 * order.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestSeriesTestPaperResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestSeriesTestPaperResult>() {

    /**
     * The position of each name is the index selectName returns, so the numbered branches in
     * fromJson depend on this order; inserting or moving a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_full_name",
        "category_id", "test_paper_instruction", "test_duration", "correct_answered",
        "not_answered", "test_paper_name", "sections", "time_taken", "score", "has_attempted",
        "test_paper_id", "no_of_questions", "incorrect_answered", "has_opt_sec_q",
        "questionTypesBase")

    /**
     * Shared by the four string properties; it is typed nullable so a JSON null reaches the
     * explicit checks in fromJson, which turn it into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryFullName")

    /**
     * One adapter serves all eight Int properties for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "categoryId")

    /**
     * sections is the only list; fromJson does no null check after reading it, so a JSON null or
     * an absent key leaves it null.
     */
    private val nullableListOfSectionsItemAdapter:
            JsonAdapter<List<SectionsItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SectionsItem::class.java), emptySet(),
        "sections")

    /**
     * Used for both hasAttempted and hasOptSecQ.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasAttempted")

    /**
     * questionTypesBase is read as Any, so it holds whatever generic structure Moshi builds for
     * the JSON value (maps, lists, strings, numbers, booleans), and a JSON null is kept as null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "questionTypesBase")

    /**
     * Filled lazily on the first parse that lacks a defaulted key; a race between threads only
     * repeats the reflective lookup, and each thread sees the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TestSeriesTestPaperResult>? = null

    /**
     * 47 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TestSeriesTestPaperResult").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): TestSeriesTestPaperResult {
        // The zero, false and null starting values are placeholders: the direct-constructor path
        // runs only after every one of them has been overwritten, and on the other path the
        // constructor ignores placeholders whose mask bit is still set.
        var categoryFullName: String? = null
        var categoryId: Int? = 0
        var testPaperInstruction: String? = null
        var testDuration: Int? = 0
        var correctAnswered: Int? = 0
        var notAnswered: Int? = 0
        var testPaperName: String? = null
        var sections: List<SectionsItem>? = null
        var timeTaken: Int? = 0
        var score: String? = null
        var hasAttempted: Boolean? = false
        var testPaperId: Int? = 0
        var noOfQuestions: Int? = 0
        var incorrectAnswered: Int? = 0
        var hasOptSecQ: Boolean? = null
        var questionTypesBase: Any? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1
        // mask starts as -1 with every bit set; reading a defaulted key clears the bit for its
        // constructor position, e.g. test_duration is parameter 3 and clears bit 3 through
        // 8.inv().
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options; no null check appears for sections,
            // hasOptSecQ relies on a later check, and questionTypesBase accepts null.
            when (reader.selectName(options)) {
                0 -> {
                    categoryFullName = stringAdapter.fromJson(reader)
                    if (categoryFullName == null) {
                        throw Util.unexpectedNull("categoryFullName", "category_full_name", reader)
                    }

                    mask = mask and (0 or 1.inv())
                }
                1 -> {
                    categoryId = intAdapter.fromJson(reader)
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                    }

                    mask = mask and (0 or 2.inv())
                }
                2 -> {
                    testPaperInstruction = stringAdapter.fromJson(reader)
                    if (testPaperInstruction == null) {
                        throw Util.unexpectedNull("testPaperInstruction", "test_paper_instruction",
                            reader)
                    }

                    mask = mask and (0 or 4.inv())
                }
                3 -> {
                    testDuration = intAdapter.fromJson(reader)
                    if (testDuration == null) {
                        throw Util.unexpectedNull("testDuration", "test_duration", reader)
                    }

                    mask = mask and (0 or 8.inv())
                }
                4 -> {
                    correctAnswered = intAdapter.fromJson(reader)
                    if (correctAnswered == null) {
                        throw Util.unexpectedNull("correctAnswered", "correct_answered", reader)
                    }

                    mask = mask and (0 or 16.inv())
                }
                5 -> {
                    notAnswered = intAdapter.fromJson(reader)
                    if (notAnswered == null) {
                        throw Util.unexpectedNull("notAnswered", "not_answered", reader)
                    }

                    mask = mask and (0 or 32.inv())
                }
                6 -> {
                    testPaperName = stringAdapter.fromJson(reader)
                    if (testPaperName == null) {
                        throw Util.unexpectedNull("testPaperName", "test_paper_name", reader)
                    }

                    mask = mask and (0 or 64.inv())
                }
                7 -> {
                    // No mask bit is cleared here, which is why the bit numbering jumps from 64 to
                    // 256 for time_taken.
                    sections = nullableListOfSectionsItemAdapter.fromJson(reader)
                }
                8 -> {
                    timeTaken = intAdapter.fromJson(reader)
                    if (timeTaken == null) {
                        throw Util.unexpectedNull("timeTaken", "time_taken", reader)
                    }

                    mask = mask and (0 or 256.inv())
                }
                9 -> {
                    score = stringAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "score", reader)
                    }

                    mask = mask and (0 or 512.inv())
                }
                10 -> {
                    hasAttempted = booleanAdapter.fromJson(reader)
                    if (hasAttempted == null) {
                        throw Util.unexpectedNull("hasAttempted", "has_attempted", reader)
                    }

                    mask = mask and (0 or 1024.inv())
                }
                11 -> {
                    testPaperId = intAdapter.fromJson(reader)
                    if (testPaperId == null) {
                        throw Util.unexpectedNull("testPaperId", "test_paper_id", reader)
                    }

                    mask = mask and (0 or 2048.inv())
                }
                12 -> {
                    noOfQuestions = intAdapter.fromJson(reader)
                    if (noOfQuestions == null) {
                        throw Util.unexpectedNull("noOfQuestions", "no_of_questions", reader)
                    }

                    mask = mask and (0 or 4096.inv())
                }
                13 -> {
                    incorrectAnswered = intAdapter.fromJson(reader)
                    if (incorrectAnswered == null) {
                        throw Util.unexpectedNull("incorrectAnswered", "incorrect_answered", reader)
                    }

                    mask = mask and (0 or 8192.inv())
                }
                14 -> {
                    // Read and null-checked but clears no bit; if the key never appears,
                    // missingProperty is thrown after the loop on either path.
                    hasOptSecQ = booleanAdapter.fromJson(reader)
                    if (hasOptSecQ == null) {
                        throw Util.unexpectedNull("hasOptSecQ", "has_opt_sec_q", reader)
                    }

                }
                15 -> {
                    // Clears no bit, so an absent key simply leaves null.
                    questionTypesBase = nullableAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 16255 is 127 (bits 0 to 6) plus 16128 (bits 8 to 13), the thirteen defaulted parameters.
        // If only score is missing, bit 9 (512) stays set, the comparison fails, and the
        // reflective path supplies the default.
        return if (mask == (0 or 16255.inv())) {
            // These !! casts cannot fail here, because reaching this branch means each key was
            // read and passed its null check.
            val localCategoryId: Int = categoryId!!
            val localTestDuration: Int = testDuration!!
            val localCorrectAnswered: Int = correctAnswered!!
            val localNotAnswered: Int = notAnswered!!
            val localTimeTaken: Int = timeTaken!!
            val localTestPaperId: Int = testPaperId!!
            val localNoOfQuestions: Int = noOfQuestions!!
            val localIncorrectAnswered: Int = incorrectAnswered!!
            val localHasAttempted: Boolean = hasAttempted!!
            // hasOptSecQ has no mask bit, so the mask test cannot show whether it was read; this
            // is where its absence is caught.
            val localHasOptSecQ: Boolean = hasOptSecQ ?: throw
                    Util.missingProperty("hasOptSecQ", "has_opt_sec_q", reader)
            TestSeriesTestPaperResult(categoryFullName!!, localCategoryId, testPaperInstruction!!,
                localTestDuration, localCorrectAnswered, localNotAnswered, testPaperName!!, sections,
                localTimeTaken, score!!, localHasAttempted, localTestPaperId, localNoOfQuestions,
                localIncorrectAnswered, localHasOptSecQ, questionTypesBase)
        } else {
            // The volatile field is read once into a local so the null test and the later use see
            // the same value.
            val localConstructorRef: Constructor<TestSeriesTestPaperResult>? =
                this.constructorRef
            val constructorRef: Constructor<TestSeriesTestPaperResult> = if
                    (localConstructorRef == null) {
                // The parameter list mirrors the Kotlin default-arguments constructor: the sixteen
                // property types in declaration order, then an Int bit mask, then the marker type.
                // A change to the model's parameters must be matched here, or the lookup throws.
                val newConstructorRef = TestSeriesTestPaperResult::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Any::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = newConstructorRef
                newConstructorRef
            } else localConstructorRef
            // Set bits in mask tell the constructor to ignore the passed placeholder and use the
            // parameter default. The final null fills the marker slot.
            constructorRef.newInstance(categoryFullName, categoryId, testPaperInstruction,
                testDuration, correctAnswered, notAnswered, testPaperName, sections, timeTaken,
                score, hasAttempted, testPaperId, noOfQuestions, incorrectAnswered, hasOptSecQ ?:
                throw Util.missingProperty("hasOptSecQ", "has_opt_sec_q", reader),
                questionTypesBase, mask, null)
        }
    }

    /**
     * Writes all sixteen properties under the same keys fromJson reads. A null value of sections
     * or questionTypesBase is written as JSON null, and the writer's serializeNulls setting
     * decides whether the name stays.
     */
    override fun toJson(writer: JsonWriter, value_: TestSeriesTestPaperResult?) {
        if (value_ == null) {
            // Non-null adapters reject a null root; callers wanting to write null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_full_name")
        stringAdapter.toJson(writer, value_.categoryFullName)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("test_paper_instruction")
        stringAdapter.toJson(writer, value_.testPaperInstruction)
        writer.name("test_duration")
        intAdapter.toJson(writer, value_.testDuration)
        writer.name("correct_answered")
        intAdapter.toJson(writer, value_.correctAnswered)
        writer.name("not_answered")
        intAdapter.toJson(writer, value_.notAnswered)
        writer.name("test_paper_name")
        stringAdapter.toJson(writer, value_.testPaperName)
        writer.name("sections")
        nullableListOfSectionsItemAdapter.toJson(writer, value_.sections)
        writer.name("time_taken")
        intAdapter.toJson(writer, value_.timeTaken)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("has_attempted")
        booleanAdapter.toJson(writer, value_.hasAttempted)
        writer.name("test_paper_id")
        intAdapter.toJson(writer, value_.testPaperId)
        writer.name("no_of_questions")
        intAdapter.toJson(writer, value_.noOfQuestions)
        writer.name("incorrect_answered")
        intAdapter.toJson(writer, value_.incorrectAnswered)
        writer.name("has_opt_sec_q")
        booleanAdapter.toJson(writer, value_.hasOptSecQ)
        writer.name("questionTypesBase")
        nullableAnyAdapter.toJson(writer, value_.questionTypesBase)
        writer.endObject()
    }
}
