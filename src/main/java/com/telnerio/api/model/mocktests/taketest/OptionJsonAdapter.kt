/*
 * Reads and writes an Option as a JSON object with the keys option, optionID and selected, using
 * String and Int adapters taken from one Moshi instance. fromJson reads the object once, keeping
 * known values and skipping unknown keys. It then builds the Option directly, or, when optionID
 * was absent, through Kotlin's defaults constructor found by reflection and cached. toJson writes
 * all three keys in a fixed order.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
    /**
     * The name order fixes the indices that selectName returns below: 0 for option, 1 for optionID
     * and 2 for selected; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option", "optionID", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java, emptySet(), "option")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.java, emptySet(), "optionID")

    @Volatile
    private var constructorRef: Constructor<Option>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Option)"

    override fun fromJson(reader: JsonReader): Option {
        var option: String? = null
        // Starts at 0 so the primitive int slot of the defaults constructor always receives a
        // value, which is ignored while bit 1 of mask stays set.
        var optionID: Int? = 0
        var selected: String? = null
        // A set bit 1 means optionID takes its default; reading optionID clears it, turning -1
        // into 0xfffffffd.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any of the three keys fails at once, while a missing
                // key fails only after the whole object has been read.
                0 -> option = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("option", "option", reader)
                1 -> {
                    optionID = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("optionID", "optionID", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> selected = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selected", "selected", reader)
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the plain constructor can be called without
        // reflection.
        if (mask == 0xfffffffd.toInt()) {
            return Option(
                    option = option ?: throw Util.missingProperty("option", "option", reader),
                    optionID = optionID!!,
                    selected = selected ?: throw Util.missingProperty("selected", "selected", reader)
            )
        } else {
            val localConstructor: Constructor<Option> = this.constructorRef ?:
            Option::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    option ?: throw Util.missingProperty("option", "option", reader),
                    optionID,
                    selected ?: throw Util.missingProperty("selected", "selected", reader),
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Option?) {
        if (value_ == null) {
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
