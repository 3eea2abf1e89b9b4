/*
 * Converts MockTestPaperTakeTest to and from JSON with Moshi, matching wire names through one
 * Options table. fromJson accepts fields in any order and records in a bit mask which defaulted
 * properties appeared. It then calls the primary constructor directly when all of them appeared,
 * or otherwise calls Kotlin's defaults constructor so that absent ones get their declared values.
 * toJson always writes all twelve names in declaration order. The field adapters are resolved once
 * from the Moshi instance at construction and are shared by every call.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapters are fetched from the given Moshi once, while the properties initialise, so one
 * instance can serve any number of reads and writes.
 */
class MockTestPaperTakeTestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MockTestPaperTakeTest>() {

    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson. For example, 'testPaperID' is index 7 and goes to branch 7; moving a name would
     * shift every later index and send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_full_name",
        "category_id",
        "correctAnswered",
        "has_opt_sec_q",
        "noOfQuestions",
        "sections",
        "testDuration",
        "testPaperID",
        "testPaperInstruction",
        "testPaperName",
        "timeTaken",
        "questionTypesBase"
    )

    /**
     * Shared by the four String properties. Each caller turns a null result into an unexpectedNull
     * error, because none of those properties is nullable.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "categoryFullName")

    /**
     * Shared by the five Int properties: categoryId, noOfQuestions, testDuration, testPaperID and
     * timeTaken.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "categoryId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasOptSecQ")

    /**
     * Built as a parameterized List<Section> type so that each element is decoded as Section. Its
     * result is stored without a null check, because sections is the one nullable property.
     */
    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Section::class.java),
            emptySet(),
            "sections"
        )

    /**
     * Reads questionTypesBase with no fixed shape, so the model keeps whatever generic value this
     * adapter builds. fromJson still rejects a null result.
     */
    private val anyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "baseQuestionTypes")

    @Volatile
    private var constructorRef: Constructor<MockTestPaperTakeTest>? = null

    /**
     * The capacity of 43 equals the length of "GeneratedJsonAdapter(MockTestPaperTakeTest)": 20
     * characters plus 23.
     */
    override fun toString(): String =
        StringBuilder(43)
            .append("GeneratedJsonAdapter")
            .append("(MockTestPaperTakeTest)")
            .toString()

    /**
     * Reads one JSON object. Unknown names are skipped, and a repeated name keeps its last value.
     * An explicit null for any non-nullable property throws unexpectedNull. A missing required
     * property (the four strings or questionTypesBase) throws missingProperty, but only after the
     * whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): MockTestPaperTakeTest {
        var categoryFullName: String? = null
        // Defaulted properties start non-null (0 or false), so the later !! calls and the
        // primitive constructor arguments never receive null.
        var categoryId: Int? = 0
        var correctAnswered: String? = null
        var hasOptSecQ: Boolean? = false
        var noOfQuestions: Int? = 0
        var sections: List<Section>? = null
        var testDuration: Int? = 0
        var testPaperID: Int? = 0
        var testPaperInstruction: String? = null
        var testPaperName: String? = null
        var timeTaken: Int? = 0
        var baseQuestionTypes: Any? = null
        // A set bit i means constructor parameter i was absent and must take its default. Starting
        // at -1 marks every parameter absent. Only parameters 1, 3, 4, 6, 7 and 10 have defaults,
        // so only those bits are ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are indices into options, and -1 means the name is not in that table.
            when (reader.selectName(options)) {
                0 -> categoryFullName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "categoryFullName",
                            "category_full_name",
                            reader
                        )

                1 -> {
                    categoryId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "categoryId",
                                "category_id",
                                reader
                            )
                    // 0xFFFFFFFD clears bit 1 (0x2), which is categoryId's position among the
                    // constructor parameters.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> correctAnswered =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "correctAnswered",
                            "correctAnswered",
                            reader
                        )

                3 -> {
                    hasOptSecQ =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hasOptSecQ",
                                "has_opt_sec_q",
                                reader
                            )
                    // Clears bit 3 (0x8), hasOptSecQ's parameter position. Each defaulted branch
                    // below clears the bit that matches its own parameter index in the same way.
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    noOfQuestions =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "noOfQuestions",
                                "noOfQuestions",
                                reader
                            )
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                // There is no mask bit here, because sections has no default. If the name is
                // absent the value stays null, and whatever the list adapter returns, null
                // included, is stored.
                5 -> sections =
                    nullableListOfSectionAdapter.fromJson(reader)

                6 -> {
                    testDuration =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "testDuration",
                                "testDuration",
                                reader
                            )
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    testPaperID =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "testPaperID",
                                "testPaperID",
                                reader
                            )
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> testPaperInstruction =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "testPaperInstruction",
                            "testPaperInstruction",
                            reader
                        )

                9 -> testPaperName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "testPaperName",
                            "testPaperName",
                            reader
                        )

                10 -> {
                    timeTaken =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timeTaken",
                                "timeTaken",
                                reader
                            )
                    // 0xFFFFFBFF clears bit 10 (0x400), which is timeTaken's parameter index.
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                // A null result is rejected here even though anyAdapter's type allows null,
                // because baseQuestionTypes is a non-null Any.
                11 -> baseQuestionTypes =
                    anyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "baseQuestionTypes",
                            "questionTypesBase",
                            reader
                        )

                -1 -> {
                    // skipName drops the unmatched name and skipValue consumes its value. Without
                    // both calls, the next selectName would read that value as if it were a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any missingProperty check, so a missing required field is
        // reported only after the full object has been read.
        reader.endObject()

        // Fast path: every property with a default value was present
        if (mask == 0xFFFFFB25.toInt()) {
            // Reached only when all six defaulted bits were cleared. Clearing 0x2, 0x8, 0x10,
            // 0x40, 0x80 and 0x400 (sum 0x4DA) from -1 gives 0xFFFFFB25. The constructor is then
            // called directly with no reflection, and the !! calls cannot fail because those
            // locals start non-null and are only ever given non-null values.
            return MockTestPaperTakeTest(
                categoryFullName = categoryFullName
                    ?: throw Util.missingProperty(
                        "categoryFullName",
                        "category_full_name",
                        reader
                    ),
                categoryId = categoryId!!,
                correctAnswered = correctAnswered
                    ?: throw Util.missingProperty(
                        "correctAnswered",
                        "correctAnswered",
                        reader
                    ),
                hasOptSecQ = hasOptSecQ!!,
                noOfQuestions = noOfQuestions!!,
                sections = sections,
                testDuration = testDuration!!,
                testPaperID = testPaperID!!,
                testPaperInstruction = testPaperInstruction
                    ?: throw Util.missingProperty(
                        "testPaperInstruction",
                        "testPaperInstruction",
                        reader
                    ),
                testPaperName = testPaperName
                    ?: throw Util.missingProperty(
                        "testPaperName",
                        "testPaperName",
                        reader
                    ),
                timeTaken = timeTaken!!,
                baseQuestionTypes = baseQuestionTypes
                    ?: throw Util.missingProperty(
                        "baseQuestionTypes",
                        "questionTypesBase",
                        reader
                    )
            )
        }

        // The parameter types of the defaults constructor: the twelve property types in
        // declaration order, then the Int mask and the marker type. Any change to a property's
        // type or order in the data class must be mirrored here and in the mask bits.
        // getDeclaredConstructor throws NoSuchMethodException when no constructor matches.
        val localConstructor = constructorRef
            ?: MockTestPaperTakeTest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // For example, JSON that lacks only timeTaken leaves mask at 0xFFFFFF25 with bit 10 still
        // set, so the constructor uses timeTaken's declared default instead of the passed value.
        // The trailing null fills the marker parameter. Exceptions thrown inside the constructor
        // arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            categoryFullName
                ?: throw Util.missingProperty(
                    "categoryFullName",
                    "category_full_name",
                    reader
                ),
            categoryId,
            correctAnswered
                ?: throw Util.missingProperty(
                    "correctAnswered",
                    "correctAnswered",
                    reader
                ),
            hasOptSecQ,
            noOfQuestions,
            sections,
            testDuration,
            testPaperID,
            testPaperInstruction
                ?: throw Util.missingProperty(
                    "testPaperInstruction",
                    "testPaperInstruction",
                    reader
                ),
            testPaperName
                ?: throw Util.missingProperty(
                    "testPaperName",
                    "testPaperName",
                    reader
                ),
            timeTaken,
            baseQuestionTypes
                ?: throw Util.missingProperty(
                    "baseQuestionTypes",
                    "questionTypesBase",
                    reader
                ),
            mask,
            null
        )
    }

    /**
     * Writes every property under its JSON name, defaults included. Output read back by fromJson
     * therefore clears all six mask bits and takes the direct constructor path.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MockTestPaperTakeTest?
    ) {
        // A null object is rejected here. Writing a null requires wrapping this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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
        nullableListOfSectionAdapter.toJson(writer, value.sections)

        writer.name("testDuration")
        intAdapter.toJson(writer, value.testDuration)

        writer.name("testPaperID")
        intAdapter.toJson(writer, value.testPaperID)

        writer.name("testPaperInstruction")
        stringAdapter.toJson(writer, value.testPaperInstruction)

        writer.name("testPaperName")
        stringAdapter.toJson(writer, value.testPaperName)

        writer.name("timeTaken")
        intAdapter.toJson(writer, value.timeTaken)

        writer.name("questionTypesBase")
        // Written through the untyped adapter, which follows the runtime type of the stored value.
        anyAdapter.toJson(writer, value.baseQuestionTypes)

        writer.endObject()
    }
}
