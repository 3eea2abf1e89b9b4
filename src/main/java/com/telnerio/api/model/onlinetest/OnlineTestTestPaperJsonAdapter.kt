/*
 * Converts OnlineTestTestPaper to and from JSON with Moshi. fromJson walks the object key by key,
 * matches names against a fixed options table and hands each value to one of three shared child
 * adapters. It records in a bitmask which defaulted fields were seen, then builds the object
 * through the primary constructor when all were present, or otherwise through a cached defaults
 * constructor. toJson writes every property back under the same keys.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnlineTestTestPaperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineTestTestPaper>() {

    /**
     * The position of each name here is the index selectName returns below, so reordering these
     * names would send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_full_name",
            "timeTaken", "noOfQuestions", "category_id", "testPaperID", "correctAnswered",
            "testPaperName", "testPaperInstruction", "testDuration", "sections")

    /**
     * One String adapter serves all four text properties, and the Int adapter below serves all
     * five numeric ones.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "categoryFullName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "timeTaken")

    /**
     * The list adapter accepts null, so a JSON null for sections gives a null list rather than an
     * error.
     */
    private val nullableListOfSectionsItemAdapter: JsonAdapter<List<SectionsItem>?> =
            moshi.adapter<List<SectionsItem>?>(Types.newParameterizedType(List::class.java,
            SectionsItem::class.java), emptySet(), "sections")
    @Volatile
    private var constructorRef: Constructor<OnlineTestTestPaper>? = null

    /**
     * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OnlineTestTestPaper").append(')')
    }

    override fun fromJson(reader: JsonReader): OnlineTestTestPaper {
        // Numeric locals start at 0 only so they are assigned. When a key is missing its mask bit
        // stays set, and the constructor's own default replaces the value.
        var timeTaken: Int = 0
        var noOfQuestions: Int = 0
        var categoryId: Int = 0
        var testPaperID: Int = 0
        var testDuration: Int = 0
        // String locals start null so a missing key can still be passed to the defaults
        // constructor, which ignores the value when its mask bit is set.
        var categoryFullName: String? = null
        var correctAnswered: String? = null
        var testPaperName: String? = null
        var testPaperInstruction: String? = null
        var sections: List<SectionsItem>? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws the JsonDataException from
                    // Util.unexpectedNull, naming both the property and the key. A repeated key
                    // overwrites the earlier value.
                    categoryFullName = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("categoryFullName",
                            "category_full_name", reader)
                    // Bit i matches constructor parameter i, so bit 0 here belongs to
                    // categoryFullName.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    timeTaken = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timeTaken", "timeTaken",
                                    reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    noOfQuestions = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("noOfQuestions",
                                    "noOfQuestions", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    categoryId = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("categoryId",
                            "category_id", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    testPaperID = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("testPaperID",
                                    "testPaperID", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    correctAnswered = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("correctAnswered",
                                    "correctAnswered", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    testPaperName = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("testPaperName",
                                    "testPaperName", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    testPaperInstruction = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("testPaperInstruction",
                                    "testPaperInstruction", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    testDuration = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("testDuration",
                                    "testDuration", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    // No mask bit is cleared for sections because the constructor gives it no
                    // default.
                    sections = this.nullableListOfSectionsItemAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 through 8 cleared, which means all nine defaulted keys appeared,
        // so every String local is non-null and the casts hold. If only testDuration is missing,
        // bit 8 stays set, mask0 is -256 and the defaults path runs.
        if (mask0 == -512) {
            return OnlineTestTestPaper(categoryFullName as String, timeTaken,
                    noOfQuestions, categoryId, testPaperID,
                    correctAnswered as String, testPaperName as String, testPaperInstruction as String,
                    testDuration, sections)
        }
        // The signature is the ten property types followed by an Int mask and the
        // default-constructor marker, matching the arguments passed to newInstance.
        val localConstructor = this.constructorRef
                        ?: OnlineTestTestPaper::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // mask0 tells the constructor which parameters to replace with defaults, and the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(categoryFullName, timeTaken, noOfQuestions,
            categoryId, testPaperID, correctAnswered, testPaperName, testPaperInstruction,
            testDuration, sections, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: OnlineTestTestPaper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten keys are written in a fixed order on every call, defaults included, so reading
        // the output back clears every mask bit and takes the direct constructor path.
        writer.beginObject()
        writer.name("category_full_name")
        this.stringAdapter.toJson(writer, value_.categoryFullName)
        writer.name("timeTaken")
        this.intAdapter.toJson(writer, value_.timeTaken)
        writer.name("noOfQuestions")
        this.intAdapter.toJson(writer, value_.noOfQuestions)
        writer.name("category_id")
        this.intAdapter.toJson(writer, value_.categoryId)
        writer.name("testPaperID")
        this.intAdapter.toJson(writer, value_.testPaperID)
        writer.name("correctAnswered")
        this.stringAdapter.toJson(writer, value_.correctAnswered)
        writer.name("testPaperName")
        this.stringAdapter.toJson(writer, value_.testPaperName)
        writer.name("testPaperInstruction")
        this.stringAdapter.toJson(writer, value_.testPaperInstruction)
        writer.name("testDuration")
        this.intAdapter.toJson(writer, value_.testDuration)
        writer.name("sections")
        this.nullableListOfSectionsItemAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
