/*
 * Converts Data to and from JSON with Moshi, passing each field to a child adapter built once from
 * the given Moshi instance. Reading walks the object's keys, skips unknown ones, rejects explicit
 * nulls, and records in a bit mask whether difficulty_label appeared. If it did, Data is built
 * directly; otherwise a cached reflective call to Kotlin's defaults constructor applies the
 * declared empty-string default. Writing emits all four keys in a fixed order.
 */
package com.telnerio.api.model.practice.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * selectName returns indexes in this order, 0 for id through 3 for difficulty_label, so the
     * list must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "options", "question",
        "difficulty_label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val listOfOptionAdapter: JsonAdapter<List<Option>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java),
        emptySet(), "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    /**
     * Filled on the first read that lacks difficulty_label and reused after that; a race between
     * threads at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    override fun fromJson(reader: JsonReader): Data {
        var id: Int? = null
        var options: List<Option>? = null
        var question: String? = null
        var difficultyLabel: String? = null
        // Every bit starts set; bit 3 stands for the fourth parameter, difficultyLabel, and is
        // cleared only when that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so parsing can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> options = listOfOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "options_", "options", reader)
                2 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "question", "question", reader)
                3 -> {
                    difficultyLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "difficultyLabel", "difficulty_label", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when difficulty_label is present, -1 and 0xfffffff7 gives 0xfffffff7, so the
        // plain constructor runs and the cast is backed by the read above.
        if (mask0 == 0xfffffff7.toInt()) {
            return Data(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                options = options ?: throw Util.missingProperty("options_", "options", reader),
                question = question ?: throw Util.missingProperty("question", "question", reader),
                difficultyLabel = difficultyLabel as String
            )
        } else {
            // The trailing Int and marker parameters match the constructor Kotlin generates for
            // default arguments.
            val localConstructor: Constructor<Data> = this.constructorRef ?:
                Data::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Here difficultyLabel is null and bit 3 is still set, so the constructor puts in the
            // default empty string; the required fields are checked first.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                options ?: throw Util.missingProperty("options_", "options", reader),
                question ?: throw Util.missingProperty("question", "question", reader),
                difficultyLabel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        // A null Data is refused; wrap this adapter with nullSafe to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("options")
        listOfOptionAdapter.toJson(writer, value_.options)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("difficulty_label")
        stringAdapter.toJson(writer, value_.difficultyLabel)
        writer.endObject()
    }
}
