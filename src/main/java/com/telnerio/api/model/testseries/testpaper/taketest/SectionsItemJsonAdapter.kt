/*
 * Converts between JSON objects and SectionsItem. fromJson matches each key to an index through
 * options, reads its value with the delegate adapter for that type, and clears a bit in mask0 for
 * each defaulted property it reads. When all defaulted properties were present it calls the
 * primary constructor; otherwise it passes the mask to a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes the same six keys in a fixed order.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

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
     * The key order fixes the indexes selectName returns, so it must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questions",
            "secAttemptQues", "secQuesLimit", "secQuesLimitExceed", "sectionID",
            "testSectionName")

    private val nullableListOfQuestionsItemAdapter:
            JsonAdapter<List<QuestionsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QuestionsItem::class.java),
            emptySet(), "questions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "secAttemptQues")

    /**
     * Non-null delegates; the branches using them throw unexpectedNull on a JSON null, while
     * results from nullableIntAdapter are kept even when null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "secQuesLimitExceed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "sectionID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "testSectionName")

    /**
     * Filled after the first reflective lookup; volatile so other threads see the stored
     * constructor, though concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<SectionsItem>? = null

    /**
     * 34 is the exact length of GeneratedJsonAdapter(SectionsItem): 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SectionsItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SectionsItem {
        var questions: List<QuestionsItem>? = null
        var secAttemptQues: Int? = null
        var secQuesLimit: Int? = null
        // These starting values matter only when the key is absent, and then the still-set mask
        // bit makes the defaults constructor use the declared default instead.
        var secQuesLimitExceed: Boolean? = false
        var sectionID: Int? = 0
        var testSectionName: String? = null
        // All bits start set; reading secQuesLimitExceed clears bit 3 (8), sectionID bit 4 (16)
        // and testSectionName bit 5 (32).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questions = nullableListOfQuestionsItemAdapter.fromJson(reader)
                1 -> secAttemptQues = nullableIntAdapter.fromJson(reader)
                2 -> secQuesLimit = nullableIntAdapter.fromJson(reader)
                3 -> {
                    secQuesLimitExceed = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("secQuesLimitExceed", "secQuesLimitExceed", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sectionID = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sectionID", "sectionID", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    testSectionName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("testSectionName", "testSectionName", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 - 8 - 16 - 32 = -57, reached only when all three were read; an object
        // lacking sectionID leaves -41 and takes the reflective path.
        return if (mask0 == 0xffffffc7.toInt()) {
            SectionsItem(
                    questions = questions,
                    secAttemptQues = secAttemptQues,
                    secQuesLimit = secQuesLimit,
                    secQuesLimitExceed = secQuesLimitExceed as Boolean,
                    sectionID = sectionID as Int,
                    testSectionName = testSectionName as String
            )
        } else {
            // The parameter list must match the defaults constructor exactly: the six property
            // types, then the Int mask and the marker.
            val localConstructor: Constructor<SectionsItem> = this.constructorRef ?:
            SectionsItem::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, java.lang.Boolean.TYPE, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    questions,
                    secAttemptQues,
                    secQuesLimit,
                    secQuesLimitExceed,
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
