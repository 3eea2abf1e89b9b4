/*
 * Reads and writes TestSeriesTestPaperInfo as a JSON object, with Boolean, String and Int adapters
 * taken from Moshi when the adapter is built. fromJson collects values by key and records in a
 * bitmask which of the seven defaulted properties were present. If all seven arrived, it calls the
 * primary constructor directly. Otherwise it finds Kotlin's synthetic defaults constructor by
 * reflection, caches it, and passes the mask so that absent properties take their declared
 * defaults. has_phone_number has no default and is required on both paths.
 */
package com.telnerio.api.model.testseries.testpaper.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
class TestSeriesTestPaperInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TestSeriesTestPaperInfo>() {
    /**
     * The position in this list is the index that selectName returns, and for the first seven
     * entries, bit n of mask0 belongs to index n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "can_show_result",
            "instruction",
            "is_published",
            "name",
            "id",
            "validity_start_date",
            "validity_end_date",
            "has_phone_number"
        )

    /**
     * One adapter per value type is reused for every property of that type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "canShowResult"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "instruction"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * The capacity of 45 is the exact length of GeneratedJsonAdapter(TestSeriesTestPaperInfo): 21
     * + 23 + 1 characters.
     */
    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter("); append("TestSeriesTestPaperInfo"); append(')') }

    @Volatile
    private var constructorRef: Constructor<TestSeriesTestPaperInfo>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): TestSeriesTestPaperInfo {
        // Primitive locals start at placeholder values; if a key is absent, its mask bit stays set
        // and the defaults constructor replaces the placeholder.
        var canShowResult: Boolean = false
        var instruction: String? = null
        var isPublished: Boolean = false
        var name: String? = null
        var id: Int = 0
        var validityStartDate: String? = null
        var validityEndDate: String? = null
        // hasPhoneNumber has no default, so it is tracked by whether it is null rather than by a
        // mask bit.
        var hasPhoneNumber: Boolean? = null

        // Each bit is cleared once the matching defaulted property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canShowResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canShowResult",
                        "can_show_result",
                        reader
                    )
                    // Clears bit 0. Each later case clears its own bit, from 0xFFFFFFFD for bit 1
                    // up to 0xFFFFFFBF for bit 6.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    instruction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "instruction",
                        "instruction",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    isPublished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPublished",
                        "is_published",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    validityStartDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validityStartDate",
                        "validity_start_date",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    validityEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validityEndDate",
                        "validity_end_date",
                        reader
                    )
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    // There is no mask update here, because this property has no default; a
                    // repeated key just overwrites the earlier value.
                    hasPhoneNumber = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasPhoneNumber",
                        "has_phone_number",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // -128 is 0xFFFFFF80, so bits 0 to 6 are all cleared and every defaulted property was
        // read. For example, a payload missing only instruction leaves bit 1 set, so mask0 is -126
        // and the else branch runs.
        if (mask0 == -128) {
            // These casts cannot fail, because each string's bit is cleared only after a non-null
            // read assigned it.
            return TestSeriesTestPaperInfo(
                canShowResult = canShowResult,
                instruction = instruction as String,
                isPublished = isPublished,
                name = name as String,
                id = id,
                validityStartDate = validityStartDate as String,
                validityEndDate = validityEndDate as String,
                hasPhoneNumber = hasPhoneNumber ?: throw Util.missingProperty(
                    "hasPhoneNumber",
                    "has_phone_number",
                    reader
                )
            )
        } else {
            // Some defaulted properties are absent; use the synthetic defaults constructor
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list follows the eight properties in declaration order, then an
                // Int for the mask and the marker type that Kotlin adds to constructors with
                // default arguments.
                constructorRef =
                    TestSeriesTestPaperInfo::class.java.getDeclaredConstructor(
                        java.lang.Boolean.TYPE,
                        String::class.java,
                        java.lang.Boolean.TYPE,
                        String::class.java,
                        Integer.TYPE,
                        String::class.java,
                        String::class.java,
                        java.lang.Boolean.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructorRef
            }

            // Absent strings are passed as null and absent primitives as placeholders; the
            // constructor swaps in the declared default wherever the mask bit is still set. The
            // hasPhoneNumber check runs before this call, so a payload without it fails on either
            // path; the final null fills the marker parameter.
            return constructorRef.newInstance(
                canShowResult,
                instruction,
                isPublished,
                name,
                id,
                validityStartDate,
                validityEndDate,
                hasPhoneNumber ?: throw Util.missingProperty(
                    "hasPhoneNumber",
                    "has_phone_number",
                    reader
                ),
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all eight keys in declaration order, even when a value equals its default; a
     * null value_ throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TestSeriesTestPaperInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_show_result")
        booleanAdapter.toJson(writer, value_.canShowResult)
        writer.name("instruction")
        stringAdapter.toJson(writer, value_.instruction)
        writer.name("is_published")
        booleanAdapter.toJson(writer, value_.isPublished)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("validity_start_date")
        stringAdapter.toJson(writer, value_.validityStartDate)
        writer.name("validity_end_date")
        stringAdapter.toJson(writer, value_.validityEndDate)
        writer.name("has_phone_number")
        booleanAdapter.toJson(writer, value_.hasPhoneNumber)
        writer.endObject()
    }
}
