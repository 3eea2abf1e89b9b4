/*
 * Converts between JSON objects and Option values with Moshi. fromJson matches each key against a
 * fixed name table, reads known values through the string or int adapter and skips unknown keys.
 * It then builds Option in one of two ways. If optionID was read, it calls the constructor
 * directly. If not, it uses a reflective constructor that applies defaults chosen by a bit mask.
 * toJson writes the three properties in a fixed order, and the cached constructor is the only
 * state kept between calls.
 */
package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Option], in the structure Moshi's Kotlin codegen emits
 * (`@JsonClass(generateAdapter = true)`).
 */
class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {

    /**
     * The positions here are what selectName returns: 0 for option, 1 for optionID and 2 for
     * selected. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option", "optionID", "selected")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "option")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "optionID")

    @Volatile
    private var constructorRef: Constructor<Option>? = null

    /**
     * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Option)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Option").append(')')
    }

    override fun fromJson(reader: JsonReader): Option {
        var option: String? = null
        // This starts at 0 rather than null so the defaults constructor always receives an int.
        // That 0 is ignored while bit 1 of the mask stays set.
        var optionID: Int? = 0
        var selected: String? = null

        reader.beginObject()
        // Bits of defaulted parameters are cleared once read; any still set need the defaults constructor.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    option = stringAdapter.fromJson(reader)
                    if (option == null) {
                        throw Util.unexpectedNull("option", "option", reader)
                    }
                }
                1 -> {
                    optionID = intAdapter.fromJson(reader)
                    if (optionID == null) {
                        throw Util.unexpectedNull("optionID", "optionID", reader)
                    }
                    // Clearing bit 1, which is optionID's parameter index, marks optionID as
                    // supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    selected = stringAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                }
                -1 -> {
                    // For an unknown key, selectName gives -1, and the key and its whole value are
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is true only when optionID was read, so the plain constructor can be used. A
        // missing option or selected still throws missingProperty on either path.
        if (mask0 == 0xfffffffd.toInt()) {
            return Option(option ?: throw Util.missingProperty("option", "option", reader), optionID!!,
                    selected ?: throw Util.missingProperty("selected", "selected", reader))
        }

        // The signature is the three properties, then an int mask, then the marker type. With mask
        // bit 1 set, the default declared for optionID replaces the 0 that is passed.
        val localConstructor = constructorRef ?: Option::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        return localConstructor.newInstance(option ?: throw Util.missingProperty("option", "option", reader),
                optionID, selected ?: throw Util.missingProperty("selected", "selected", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Option?) {
        if (value_ == null) {
            // Null is rejected here, so callers that write nullable values need the nullSafe()
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option")
        stringAdapter.toJson(writer, value_.option)
        writer.name("optionID")
        intAdapter.toJson(writer, value_.optionID)
        writer.name("selected")
        stringAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
