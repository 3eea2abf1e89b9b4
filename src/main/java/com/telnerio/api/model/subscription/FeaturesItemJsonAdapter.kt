/*
 * Reads and writes FeaturesItem as a JSON object with one "text" key, and skips any other key.
 * fromJson records in mask0 whether "text" was seen. It then calls either the plain constructor or
 * a reflective one that takes the mask and fills in defaults for properties whose bit is still
 * set.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeaturesItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<FeaturesItem>? = null

    override fun fromJson(reader: JsonReader): FeaturesItem {
        var text: String? = null
        // All bits start set. Bit 0 stands for "text" and is cleared once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "text" throws rather than being stored.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 1.inv() is -2, which is reached only when "text" was read. Otherwise mask0 stays -1 and
        // the reflective path runs with text still null.
        return if (mask0 == 1.inv()) {
            FeaturesItem(
                text = text as String
            )
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor.
            val localConstructor: Constructor<FeaturesItem> = this.constructorRef ?:
            FeaturesItem::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeaturesItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeaturesItem)"
}
