/*
 * Reads and writes SolutionItem as a JSON object with keys id and user_answer. fromJson collects
 * both values and clears bit 0 of mask0 when id is read. It then builds the object directly if id
 * was present, or through a cached defaults constructor otherwise. userAnswer is required on both
 * paths.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolutionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SolutionItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "user_answer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userAnswer")

    @Volatile
    private var constructorRef: Constructor<SolutionItem>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SolutionItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SolutionItem {
        // Starting id at 0 only fills the argument slot; when id is absent bit 0 stays set and the
        // defaults constructor applies the declared default.
        var id: Int? = 0
        var userAnswer: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // -1 and -2 clears bit 0, the mask bit for id, leaving -2.
                    mask0 = mask0 and -2
                }
                // A JSON null for user_answer throws here; an absent key is caught later by
                // missingProperty.
                1 -> userAnswer = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userAnswer", "user_answer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"user_answer":"B"} leaves mask0 at -1 and takes the reflective path;
        // {"id":3,"user_answer":"B"} gives -2 and the direct call.
        return if (mask0 == -2) {
            SolutionItem(
                    id = id as Int,
                    userAnswer = userAnswer ?: throw Util.missingProperty("userAnswer", "user_answer",
                            reader)
            )
        } else {
            // Looked up once with the property types, the Int mask and the marker, then reused
            // from constructorRef.
            val localConstructor: Constructor<SolutionItem> = this.constructorRef ?:
            SolutionItem::class.java.getDeclaredConstructor(Int::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                    id,
                    userAnswer ?: throw Util.missingProperty("userAnswer", "user_answer", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SolutionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_answer")
        stringAdapter.toJson(writer, value_.userAnswer)
        writer.endObject()
    }
}
