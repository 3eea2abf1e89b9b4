/*
 * Converts Section to and from a JSON object with Moshi, handing each field to an adapter taken
 * from the Moshi instance at construction. fromJson matches keys by their index in options and
 * rejects a JSON null for secQuesLimitExceed, sectionID or testSectionName. It records in mask0
 * which of the first two were read. If both were read it calls the Section constructor directly;
 * otherwise it calls Kotlin's synthetic defaults constructor, cached in constructorRef.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Section>() {
    /**
     * The order of these names fixes the indices 0 to 5 that selectName returns, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questions", "secAttemptQues",
        "secQuesLimit", "secQuesLimitExceed", "sectionID", "testSectionName")

    private val nullableListOfQuestionAdapter: JsonAdapter<List<Question>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java),
        emptySet(), "questions")

    /**
     * Shared by secAttemptQues and secQuesLimit, and passes a JSON null through as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "secAttemptQues")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "secQuesLimitExceed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "sectionID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "testSectionName")

    @Volatile
    private var constructorRef: Constructor<Section>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Section)"

    override fun fromJson(reader: JsonReader): Section {
        var questions: List<Question>? = null
        var secAttemptQues: Int? = null
        var secQuesLimit: Int? = null
        // These starting values only fill primitive slots; when a key is absent its mask bit stays
        // set and Kotlin uses the property's default instead.
        var secQuesLimitExceed: Boolean? = false
        var sectionID: Int? = 0
        var testSectionName: String? = null
        // All bits set means no defaultable parameter has been supplied yet; bit n stands for
        // constructor parameter n.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questions = nullableListOfQuestionAdapter.fromJson(reader)
                1 -> secAttemptQues = nullableIntAdapter.fromJson(reader)
                2 -> secQuesLimit = nullableIntAdapter.fromJson(reader)
                3 -> {
                    secQuesLimitExceed = booleanAdapter.fromJson(reader)
                    if (secQuesLimitExceed == null) {
                        throw Util.unexpectedNull("secQuesLimitExceed", "secQuesLimitExceed",
                            reader)
                    }
                    // Clears bit 3, the position of secQuesLimitExceed among the constructor
                    // parameters.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sectionID = intAdapter.fromJson(reader)
                    if (sectionID == null) {
                        throw Util.unexpectedNull("sectionID", "sectionID", reader)
                    }
                    // Clears bit 4, the position of sectionID.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // A JSON null here fails with unexpectedNull, while an absent key fails later with
                // missingProperty.
                5 -> testSectionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("testSectionName", "testSectionName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared; with only sectionID read the mask is
        // 0xffffffef, so the else branch runs and Kotlin defaults secQuesLimitExceed.
        if (mask0 == 0xffffffe7.toInt()) {
            return Section(
                questions = questions,
                secAttemptQues = secAttemptQues,
                secQuesLimit = secQuesLimit,
                secQuesLimitExceed = secQuesLimitExceed!!,
                sectionID = sectionID!!,
                testSectionName = testSectionName ?:
                    throw Util.missingProperty("testSectionName", "testSectionName", reader)
            )
        } else {
            // The six property types are followed by the int mask and DefaultConstructorMarker,
            // which Kotlin appends to a defaults constructor; the marker is passed as null.
            val localConstructor: Constructor<Section> = this.constructorRef ?:
                Section::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                questions,
                secAttemptQues,
                secQuesLimit,
                secQuesLimitExceed,
                sectionID,
                testSectionName ?: throw Util.missingProperty("testSectionName", "testSectionName",
                    reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, nullable ones included; callers with a nullable Section wrap this
     * adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Section?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questions")
        nullableListOfQuestionAdapter.toJson(writer, value_.questions)
        writer.name("secAttemptQues")
        nullableIntAdapter.toJson(writer, value_.secAttemptQues)
        writer.name("secQuesLimit")
        nullableIntAdapter.toJson(writer, value_.secQuesLimit)
        writer.name("secQuesLimitExceed")
        booleanAdapter.toJson(writer, value_.secQuesLimitExceed)
        writer.name("sectionID")
        intAdapter.toJson(writer, value_.sectionID)
        writer.name("testSectionName")
        stringAdapter.toJson(writer, value_.testSectionName)
        writer.endObject()
    }
}
