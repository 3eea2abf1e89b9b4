/*
 * Reads and writes TopLevelCategoriesItem as a JSON object with text and id keys. fromJson clears
 * one mask bit for each key it reads. When both keys were read, it calls the constructor directly.
 * Otherwise it uses the cached synthetic defaults constructor, so that absent keys take the data
 * class defaults.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopLevelCategoriesItemJsonAdapter(moshi: Moshi) : JsonAdapter<TopLevelCategoriesItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<TopLevelCategoriesItem>? = null

    override fun fromJson(reader: JsonReader): TopLevelCategoriesItem {
        reader.beginObject()
        var text: String? = null
        var id = 0
        // Bit 1 marks text and bit 2 marks id, so -4 means both were read. For example, an object
        // with only text leaves the mask at -2, so id comes from its default of 0 through the
        // reflective constructor.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws instead of falling back to the default.
                0 -> { text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader); mask = mask and 1.inv() }
                1 -> { id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        if (mask == -4) return TopLevelCategoriesItem(text!!, id)
        val ref = constructorRef ?: TopLevelCategoriesItem::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return ref.newInstance(text, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TopLevelCategoriesItem?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text"); stringAdapter.toJson(writer, value.text)
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopLevelCategoriesItem)"
}
