/*
 * Converts Info to and from a JSON object with "features" and "text" keys, and ignores any other
 * key. Only "text" has a bit cleared in mask0, because only it has a default. "features" is passed
 * through as read and stays null when missing. When "text" is absent, the reflective constructor
 * receives the mask and applies the empty-string default.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoJsonAdapter(moshi: Moshi) : JsonAdapter<Info>() {

    private val options: JsonReader.Options = JsonReader.Options.of("features", "text")

    private val nullableListOfFeaturesItemAdapter: JsonAdapter<List<FeaturesItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FeaturesItem::class.java
            ),
            emptySet(),
            "features"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The constructor is filled on first use by an object without "text" and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<Info>? = null

    override fun fromJson(reader: JsonReader): Info {
        var features: List<FeaturesItem>? = null
        var text: String? = null
        // Bit 1 stands for "text". Bit 0 is never cleared, which matches the set bit 0 in 2.inv()
        // below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    features = nullableListOfFeaturesItemAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null for "text" throws instead of falling back to the empty
                    // default, which applies only when the key is missing.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"features":[]} leaves mask0 at -1, so the reflective call gets text null with
        // bit 1 set, and the constructor substitutes "". {"text":"a"} gives -3, which equals
        // 2.inv(), so the plain constructor runs.
        return if (mask0 == 2.inv()) {
            Info(
                features = features,
                text = text as String
            )
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor.
            val localConstructor: Constructor<Info> = this.constructorRef ?:
            Info::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                features,
                text,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Info?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("features")
        nullableListOfFeaturesItemAdapter.toJson(writer, value_.features)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Info)"
}
