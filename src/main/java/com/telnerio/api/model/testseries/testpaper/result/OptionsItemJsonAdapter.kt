/*
 * Converts OptionsItem to and from a JSON object keyed option_id, is_correct, selected and option,
 * using one Moshi adapter per field type. Reading walks the object once and clears one bit in a
 * mask for each key it sees. It then builds the item directly when all four keys arrived, or
 * through Kotlin's default-argument constructor when any is absent. Writing emits all four keys in
 * a fixed order.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionsItem>() {
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("OptionsItem").append(')')
        }

    /**
     * Positions here are the indices selectName returns, so their order must match branches 0 to 3
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_id", "is_correct",
        "selected", "option")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "optionId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCorrect")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "option")

    /**
     * Kotlin's default-argument constructor, looked up reflectively on first need and then cached;
     * concurrent first calls may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<OptionsItem>? = null

    override fun fromJson(reader: JsonReader): OptionsItem {
        var optionId: Int? = 0
        var isCorrect: Boolean? = false
        var selected: Boolean? = false
        var option: String? = null
        // All bits start set, and bits 0 to 3 are cleared as option_id, is_correct, selected and
        // option are read; a bit still set marks a parameter to default. A repeated key overwrites
        // the earlier value.
        var mask0= -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // optionId was declared non-null so we can expect a value from 0 to not throw.
                    optionId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("optionId", "option_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // isCorrect was declared non-null so we can expect a value from 1 to not throw.
                    isCorrect = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isCorrect", "is_correct", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // selected was declared non-null so we can expect a value from 2 to not throw.
                    selected = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("selected", "selected", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // option was declared non-null so we can expect a value from 3 to not throw.
                    option = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("option", "option", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low four bits cleared means every key arrived, so the non-null assertions hold
        // and no reflection is needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return OptionsItem(
                optionId = optionId!!,
                isCorrect = isCorrect!!,
                selected = selected!!,
                option = option!!
            )
        }
        // Example: input with only option_id and option leaves mask0 at 0xfffffff6, so set bits 1
        // and 2 make the constructor use false for isCorrect and selected.
        val localConstructor: Constructor<OptionsItem>? = this.constructorRef
        val constructor: Constructor<OptionsItem> =
                localConstructor ?: OptionsItem::class.java.getDeclaredConstructor(Int::class.java,
                Boolean::class.java, Boolean::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // A missing option is passed as null here, and the still-set bit 3 makes the constructor
        // substitute the empty string; the trailing null fills the marker parameter.
        return constructor.newInstance(optionId, isCorrect, selected, option, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: OptionsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option_id")
        intAdapter.toJson(writer, value_.optionId)
        writer.name("is_correct")
        booleanAdapter.toJson(writer, value_.isCorrect)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("option")
        stringAdapter.toJson(writer, value_.option)
        writer.endObject()
    }
}
