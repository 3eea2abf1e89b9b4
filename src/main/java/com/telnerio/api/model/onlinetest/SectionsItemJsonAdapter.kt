/*
 * Converts SectionsItem to and from JSON objects with Moshi. fromJson matches each key against the
 * options table and hands the value to the per-type adapter held in a field. It records in mask0
 * which defaulted fields were seen. If both defaulted fields appeared, it calls the normal
 * constructor; otherwise it looks up, caches and calls Kotlin's defaults constructor, which fills
 * unseen fields with their declared defaults. toJson writes all three keys in a fixed order.
 */
package com.telnerio.api.model.onlinetest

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
     * Index order here is the order the when in fromJson branches on: 0 questions, 1 sectionID, 2
     * testSectionName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "questions",
            "sectionID",
            "testSectionName")

    private val nullableListOfQuestionsItemAdapter:
            JsonAdapter<List<QuestionsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QuestionsItem::class.java),
            emptySet(), "questions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sectionID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "testSectionName")

    /**
     * Looked up the first time the defaults path runs and reused after that; a race between
     * threads can only repeat the lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SectionsItem>? = null

    override fun fromJson(reader: JsonReader): SectionsItem {
        reader.beginObject()
        var questions: List<QuestionsItem>? = null
        var sectionID: Int = 0
        var testSectionName: String? = null
        // All bits start set; bit 1 clears when sectionID is read and bit 2 when testSectionName
        // is read. questions has no default and so gets no bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                questions = nullableListOfQuestionsItemAdapter.fromJson(reader)
                1 -> {
                    // A JSON null here throws rather than falling back to 0; a repeated key simply
                    // overwrites the earlier value.
                    sectionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionID",
                        "sectionID", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    testSectionName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("testSectionName", "testSectionName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both defaulted fields were present, which
        // is what makes the !! below hold.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SectionsItem(
                questions = questions,
                sectionID = sectionID,
                testSectionName = testSectionName!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SectionsItem> = this.constructorRef ?:
                SectionsItem::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only sectionID is in the JSON, mask0 ends at 0xfffffffd, so bit 2 is
            // still set and tells the constructor to use the empty default name instead of the
            // null passed here.
            return localConstructor.newInstance(
                questions,
                sectionID,
                testSectionName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SectionsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questions")
        nullableListOfQuestionsItemAdapter.toJson(writer, value_.questions)
        writer.name("sectionID")
        intAdapter.toJson(writer, value_.sectionID)
        writer.name("testSectionName")
        stringAdapter.toJson(writer, value_.testSectionName)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length: 21 for the prefix, 12 for the class name, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("SectionsItem").append(')') }
}
