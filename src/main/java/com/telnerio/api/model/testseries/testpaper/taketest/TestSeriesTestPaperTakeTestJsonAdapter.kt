/*
 * Converts TestSeriesTestPaperTakeTest to and from JSON through Moshi. Construction resolves one
 * delegate adapter per property type from the Moshi instance. fromJson streams the object's names,
 * matches each against a fixed option list by index and hands the value to the matching delegate,
 * while a bit mask records which defaulted properties appeared. When all of them appeared, the
 * primary constructor is called directly; otherwise a reflective default-aware constructor, looked
 * up once and cached, fills the missing ones from the class defaults. toJson writes all thirteen
 * keys in a fixed order through the same delegates.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestSeriesTestPaperTakeTestJsonAdapter(moshi: Moshi) : JsonAdapter<TestSeriesTestPaperTakeTest>() {

    /**
     * A name's position in this list is the index selectName returns, so the order must stay in
     * step with the when branches in fromJson; inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_full_name", "category_id", "timeTaken", "noOfQuestions", "testPaperID",
        "testSeriesID", "correctAnswered", "has_opt_sec_q", "testPaperName", "testPaperInstruction",
        "testDuration", "sections", "questionTypesBase"
    )

    /**
     * The last argument only names the property in error messages; this String adapter and the Int
     * adapter below are shared by every property of their type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryFullName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryId")
    /**
     * Built for the parameterized List<SectionsItem> type, so each element goes through whatever
     * adapter Moshi resolves for SectionsItem; a null result is kept.
     */
    private val nullableListOfSectionsItemAdapter = moshi.adapter<List<SectionsItem>?>(
        Types.newParameterizedType(List::class.java, SectionsItem::class.java), emptySet(), "sections"
    )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasOptSecQ")
    /**
     * Declared for Any, so the questionTypesBase value comes back in Moshi's generic shape of
     * maps, lists, strings, doubles and booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "baseQuestionsTypes")

    @Volatile
    private var constructorRef: Constructor<TestSeriesTestPaperTakeTest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TestSeriesTestPaperTakeTest)"

    override fun fromJson(reader: JsonReader): TestSeriesTestPaperTakeTest {
        // The starting values of the defaulted locals are only a placeholder; when a key is
        // absent, the mask makes the constructor substitute the class default instead.
        var categoryFullName: String? = null
        var categoryId: Int? = 0
        var timeTaken: Int? = 0
        var noOfQuestions: Int? = 0
        var testPaperID: Int? = 0
        var testSeriesID: Int? = 0
        var correctAnswered: String? = null
        var hasOptSecQ: Boolean? = false
        var testPaperName: String? = null
        var testPaperInstruction: String? = null
        var testDuration: Int? = 0
        // sections and baseQuestionsTypes have no mask bit: if their key is absent they stay null
        // and are passed as null.
        var sections: List<SectionsItem>? = null
        var baseQuestionsTypes: Any? = null

        // Each bit cleared marks a defaulted property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one and the bit is
                // simply cleared again.
                0 -> {
                    // An explicit JSON null for any defaulted property throws, naming both the
                    // Kotlin property and the JSON key; only sections and questionTypesBase accept
                    // null.
                    categoryFullName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryFullName", "category_full_name", reader)
                    // Option n clears bit n for the eleven defaulted properties, options 0 to 10,
                    // using masks 1, 2, 4 and so on up to 1024.
                    mask = mask and 1.inv()
                }
                1 -> {
                    categoryId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timeTaken =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    noOfQuestions =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfQuestions", "noOfQuestions", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    testPaperID =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testPaperID", "testPaperID", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    testSeriesID =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testSeriesID", "testSeriesID", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    correctAnswered =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctAnswered", "correctAnswered", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    hasOptSecQ =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOptSecQ", "has_opt_sec_q", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    testPaperName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testPaperName", "testPaperName", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    testPaperInstruction = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("testPaperInstruction", "testPaperInstruction", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    testDuration =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testDuration", "testDuration", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    sections = nullableListOfSectionsItemAdapter.fromJson(reader)
                }
                12 -> baseQuestionsTypes = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Clearing bits 0 to 10 from -1 leaves -2048, which means every defaulted key was present;
        // each of those locals then holds a value null-checked above, so the casts and !! cannot
        // fail.
        if (mask == -2048) {
            return TestSeriesTestPaperTakeTest(
                categoryFullName as String,
                categoryId!!,
                timeTaken!!,
                noOfQuestions!!,
                testPaperID!!,
                testSeriesID!!,
                correctAnswered as String,
                hasOptSecQ!!,
                testPaperName as String,
                testPaperInstruction as String,
                testDuration!!,
                sections,
                baseQuestionsTypes
            )
        } else {
            // Example: JSON holding only category_id and testDuration gives a mask of -1 & ~2 &
            // ~1024 = -1027, and the Kotlin-generated constructor then applies defaults for every
            // bit still set, such as "" for categoryFullName and 0 for timeTaken. The parameter
            // types must list the data class parameters in order, followed by the Int mask and the
            // marker.
            val localConstructor: Constructor<TestSeriesTestPaperTakeTest> =
                this.constructorRef ?: TestSeriesTestPaperTakeTest::class.java.getDeclaredConstructor(
                    String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                    Integer.TYPE, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Integer.TYPE, List::class.java, Any::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, and the Int and Boolean
            // locals are boxed as reflection arguments.
            return localConstructor.newInstance(
                categoryFullName, categoryId, timeTaken, noOfQuestions, testPaperID,
                testSeriesID, correctAnswered, hasOptSecQ, testPaperName, testPaperInstruction, testDuration, sections, baseQuestionsTypes, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TestSeriesTestPaperTakeTest?) {
        if (value_ == null) {
            // A null top-level value is rejected here; to write null, the adapter must be wrapped
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names fromJson reads, so output from this method parses
        // back into an equal-valued object.
        writer.beginObject()
        writer.name("category_full_name")
        stringAdapter.toJson(writer, value_.categoryFullName)

        writer.name("category_id")
        intAdapter.toJson(writer, value_.categoryId)

        writer.name("timeTaken")
        intAdapter.toJson(writer, value_.timeTaken)

        writer.name("noOfQuestions")
        intAdapter.toJson(writer, value_.noOfQuestions)

        writer.name("testPaperID")
        intAdapter.toJson(writer, value_.testPaperID)

        writer.name("testSeriesID")
        intAdapter.toJson(writer, value_.testSeriesID)

        writer.name("correctAnswered")
        stringAdapter.toJson(writer, value_.correctAnswered)

        writer.name("has_opt_sec_q")
        booleanAdapter.toJson(writer, value_.hasOptSecQ)

        writer.name("testPaperName")
        stringAdapter.toJson(writer, value_.testPaperName)

        writer.name("testPaperInstruction")
        stringAdapter.toJson(writer, value_.testPaperInstruction)

        writer.name("testDuration")
        intAdapter.toJson(writer, value_.testDuration)

        writer.name("sections")
        nullableListOfSectionsItemAdapter.toJson(writer, value_.sections)

        // The Any-typed delegate chooses how to write the value from its runtime class.
        writer.name("questionTypesBase")
        nullableAnyAdapter.toJson(writer, value_.baseQuestionsTypes)
        writer.endObject()
    }
}
