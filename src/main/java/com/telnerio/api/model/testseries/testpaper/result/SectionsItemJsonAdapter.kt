/*
 * Reads and writes SectionsItem JSON objects through Moshi, delegating the nested questions array
 * to a list adapter. fromJson tracks only section_id and test_section_name in its mask, because
 * they are the two properties with declared defaults. The four count fields have no defaults and
 * raise a missing-property error when absent. With both defaulted keys present the constructor is
 * called directly; otherwise a cached reflective default-arguments constructor fills them in.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionsItem>() {
    /**
     * The branch numbers in fromJson follow this order, so the list and the when must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("correctAnswered",
        "ignoredCount", "incorrectAnswered", "notAnswered", "section_id", "test_section_name",
        "questions")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "correctAnswered")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "testSectionName")
    /**
     * Decodes the questions array element by element through the QuestionsItem adapter that Moshi
     * resolves; the list itself may be null.
     */
    private val nullableListOfQuestionsItemAdapter: JsonAdapter<List<QuestionsItem>?> =
        moshi.adapter<List<QuestionsItem>?>(Types.newParameterizedType(List::class.java,
            QuestionsItem::class.java), emptySet(), "questions")

    @Volatile
    private var constructorRef: Constructor<SectionsItem>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SectionsItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionsItem {
        // The counts start as null so their absence can be detected after the loop; sectionId
        // starts at 0 only as a placeholder.
        var correctAnswered: Int? = null
        var ignoredCount: Int? = null
        var incorrectAnswered: Int? = null
        var notAnswered: Int? = null
        var sectionId: Int? = 0
        var testSectionName: String? = null
        var questions: List<QuestionsItem>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Count fields clear no mask bit: having no default, their presence is checked by
                // the missing-property throws after the loop instead.
                0 -> {
                    correctAnswered = intAdapter.fromJson(reader)
                    if (correctAnswered == null) {
                        throw Util.unexpectedNull("correctAnswered", "correctAnswered", reader)
                    }
                }
                1 -> {
                    ignoredCount = intAdapter.fromJson(reader)
                    if (ignoredCount == null) {
                        throw Util.unexpectedNull("ignoredCount", "ignoredCount", reader)
                    }
                }
                2 -> {
                    incorrectAnswered = intAdapter.fromJson(reader)
                    if (incorrectAnswered == null) {
                        throw Util.unexpectedNull("incorrectAnswered", "incorrectAnswered", reader)
                    }
                }
                3 -> {
                    notAnswered = intAdapter.fromJson(reader)
                    if (notAnswered == null) {
                        throw Util.unexpectedNull("notAnswered", "notAnswered", reader)
                    }
                }
                4 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw Util.unexpectedNull("sectionId", "section_id", reader)
                    }
                    // 0xffffffef is ~0x10, clearing bit 4 for sectionId, the fifth parameter;
                    // 0xffffffdf below clears bit 5 for testSectionName.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    testSectionName = stringAdapter.fromJson(reader)
                    if (testSectionName == null) {
                        throw Util.unexpectedNull("testSectionName", "test_section_name", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    questions = nullableListOfQuestionsItemAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -49 is -1 with bits 4 and 5 cleared (16+32 = 48), so both defaulted keys were read; a
        // missing count still throws in either branch before any constructor runs.
        if (mask == -49) {
            @Suppress("UNCHECKED_CAST")
            return SectionsItem(
                correctAnswered = correctAnswered ?: throw Util.missingProperty("correctAnswered",
                    "correctAnswered", reader),
                ignoredCount = ignoredCount ?: throw Util.missingProperty("ignoredCount",
                    "ignoredCount", reader),
                incorrectAnswered = incorrectAnswered ?: throw
                    Util.missingProperty("incorrectAnswered", "incorrectAnswered", reader),
                notAnswered = notAnswered ?: throw Util.missingProperty("notAnswered",
                    "notAnswered", reader),
                sectionId = sectionId!!,
                testSectionName = testSectionName!!,
                questions = questions
            )
        } else {
            // The signature is the seven properties, then the Int mask and
            // DefaultConstructorMarker; the result is cached so reflection runs once per adapter.
            val localConstructor = constructorRef ?:
            SectionsItem::class.java.getDeclaredConstructor(
                Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                Int::class.java, String::class.java, List::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Example: JSON without test_section_name leaves mask at -1 & ~0x10 = -17, so bit 5
            // stays set and the null passed for testSectionName is replaced by its declared
            // default "", while the sectionId read is kept.
            return localConstructor.newInstance(
                correctAnswered ?: throw Util.missingProperty("correctAnswered",
                    "correctAnswered", reader),
                ignoredCount ?: throw Util.missingProperty("ignoredCount", "ignoredCount",
                    reader),
                incorrectAnswered ?: throw Util.missingProperty("incorrectAnswered",
                    "incorrectAnswered", reader),
                notAnswered ?: throw Util.missingProperty("notAnswered", "notAnswered",
                    reader),
                sectionId,
                testSectionName,
                questions,
                mask,
                null
            )
        }
    }

    /**
     * Writes all seven keys in options order; a null questions list is handed to the nullable
     * adapter rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: SectionsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("correctAnswered")
        intAdapter.toJson(writer, value_.correctAnswered)
        writer.name("ignoredCount")
        intAdapter.toJson(writer, value_.ignoredCount)
        writer.name("incorrectAnswered")
        intAdapter.toJson(writer, value_.incorrectAnswered)
        writer.name("notAnswered")
        intAdapter.toJson(writer, value_.notAnswered)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("test_section_name")
        stringAdapter.toJson(writer, value_.testSectionName)
        writer.name("questions")
        nullableListOfQuestionsItemAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }
}
