/*
 * Converts between JSON objects and MockTestPaperTakeTestCleaned through Moshi, with one delegate
 * adapter per value type. fromJson matches keys in any order against the options table by index,
 * keeps each value in a local, and records in a bit mask which defaulted parameters were present.
 * When all six defaulted keys were read it calls the primary constructor; otherwise it calls the
 * Kotlin defaults constructor reflectively with the mask. toJson writes all ten keys in a fixed
 * order.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MockTestPaperTakeTestCleanedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MockTestPaperTakeTestCleaned>() {

    /**
     * Key order fixes the indexes that selectName returns and that the when branches in fromJson
     * expect, so reordering one without the other would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_full_name", "category_id", "correctAnswered", "has_opt_sec_q",
        "noOfQuestions", "sections", "testDuration", "testPaperID", "testPaperName",
        "timeTaken"
    )

    /**
     * Shared by all three String fields; categoryFullName is only the first field that needed it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "categoryFullName"
    )

    /**
     * Primitive int adapter shared by all five Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "categoryId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "hasOptSecQ"
    )

    /**
     * Built from a parameterized List<SectionCleaned> type so each element is decoded by whatever
     * adapter Moshi has for SectionCleaned.
     */
    private val nullableListOfSectionCleanedAdapter: JsonAdapter<List<SectionCleaned>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SectionCleaned::class.java),
        emptySet(), "sections"
    )

    @Volatile
    private var constructorRef: Constructor<MockTestPaperTakeTestCleaned>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MockTestPaperTakeTestCleaned").append(')')
    }

    /**
     * The initial values of the defaulted locals never reach the object: either every such key was
     * read, or the mask makes the constructor replace them. Keeping the required strings nullable
     * lets the checks after the loop detect keys that never appeared.
     */
    override fun fromJson(reader: JsonReader): MockTestPaperTakeTestCleaned {
        var categoryFullName: String? = null
        var categoryId: Int? = 0
        var correctAnswered: String? = null
        var hasOptSecQ: Boolean? = false
        var noOfQuestions: Int? = 0
        var sections: List<SectionCleaned>? = null
        var testDuration: Int? = 0
        var testPaperID: Int? = 0
        var testPaperName: String? = null
        var timeTaken: Int? = 0

        // Bit i stands for constructor parameter i, and only bits 1, 3, 4, 6, 7 and 9 are ever
        // cleared. Example: if timeTaken is the only defaulted key missing, 2+8+16+64+128 = 218 is
        // cleared and the mask ends at -219, leaving bit 9 set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null field fails here rather than counting as
                // absent.
                0 -> categoryFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryFullName", "category_full_name", reader)
                1 -> {
                    categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> correctAnswered = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctAnswered", "correctAnswered", reader)
                3 -> {
                    hasOptSecQ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOptSecQ", "has_opt_sec_q", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    noOfQuestions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfQuestions", "noOfQuestions", reader)
                    mask = mask and 16.inv()
                }
                // sections has no default and accepts null, so it gets no mask bit; both a JSON
                // null and an absent key leave it null.
                5 -> sections = nullableListOfSectionCleanedAdapter.fromJson(reader)
                6 -> {
                    testDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testDuration", "testDuration", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    testPaperID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testPaperID", "testPaperID", reader)
                    mask = mask and 128.inv()
                }
                8 -> testPaperName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testPaperName", "testPaperName", reader)
                9 -> {
                    timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -731 is -1 with 730 = 2+8+16+64+128+512 cleared, so all six defaulted keys were read and
        // none of the !! calls below can fail.
        if (mask == -731) {
            // Every parameter with a default value was read from the JSON.
            @Suppress("UNCHECKED_CAST")
            return MockTestPaperTakeTestCleaned(
                categoryFullName = categoryFullName ?: throw Util.missingProperty("categoryFullName", "category_full_name", reader),
                categoryId = categoryId!!,
                correctAnswered = correctAnswered ?: throw Util.missingProperty("correctAnswered", "correctAnswered", reader),
                hasOptSecQ = hasOptSecQ!!,
                noOfQuestions = noOfQuestions!!,
                sections = sections,
                testDuration = testDuration!!,
                testPaperID = testPaperID!!,
                testPaperName = testPaperName ?: throw Util.missingProperty("testPaperName", "testPaperName", reader),
                timeTaken = timeTaken!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which treats absent values as the
            // Kotlin-defined defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MockTestPaperTakeTestCleaned> = constructorRef ?: MockTestPaperTakeTestCleaned::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Arguments follow the parameter order. Positions whose mask bit is still set get the
            // class defaults, and any missing required string throws before the constructor runs.
            return localConstructor.newInstance(
                categoryFullName ?: throw Util.missingProperty("categoryFullName", "category_full_name", reader),
                categoryId,
                correctAnswered ?: throw Util.missingProperty("correctAnswered", "correctAnswered", reader),
                hasOptSecQ,
                noOfQuestions,
                sections,
                testDuration,
                testPaperID,
                testPaperName ?: throw Util.missingProperty("testPaperName", "testPaperName", reader),
                timeTaken,
                mask, /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MockTestPaperTakeTestCleaned?) {
        if (value == null) {
            // Accepts non-null values only; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category_full_name")
        stringAdapter.toJson(writer, value.categoryFullName)
        writer.name("category_id")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("correctAnswered")
        stringAdapter.toJson(writer, value.correctAnswered)
        writer.name("has_opt_sec_q")
        booleanAdapter.toJson(writer, value.hasOptSecQ)
        writer.name("noOfQuestions")
        intAdapter.toJson(writer, value.noOfQuestions)
        writer.name("sections")
        // sections is passed on unchanged, including when it is null.
        nullableListOfSectionCleanedAdapter.toJson(writer, value.sections)
        writer.name("testDuration")
        intAdapter.toJson(writer, value.testDuration)
        writer.name("testPaperID")
        intAdapter.toJson(writer, value.testPaperID)
        writer.name("testPaperName")
        stringAdapter.toJson(writer, value.testPaperName)
        writer.name("timeTaken")
        intAdapter.toJson(writer, value.timeTaken)
        writer.endObject()
    }
}
