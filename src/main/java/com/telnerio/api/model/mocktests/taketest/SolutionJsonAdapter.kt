/*
 * Reads and writes Solution as a JSON object with the keys id and user_answer, using Moshi's int
 * and string adapters. fromJson rejects a JSON null for either key and a missing user_answer, and
 * it tracks in mask0 whether id appeared. If id appeared, Solution is built directly. Otherwise a
 * synthetic defaults constructor, found once by reflection, is called so that Kotlin supplies the
 * default for id.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolutionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Solution>() {
    /**
     * Index 0 is id and index 1 is user_answer in the results of selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_answer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userAnswer")

    @Volatile
    private var constructorRef: Constructor<Solution>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Solution)"

    override fun fromJson(reader: JsonReader): Solution {
        // This is only a placeholder for the primitive slot; Kotlin applies the default when id is
        // absent.
        var id: Int? = 0
        var userAnswer: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> userAnswer = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userAnswer", "user_answer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, reached only after id was read; {"user_answer":"B"}
        // leaves mask0 at -1 and takes the reflective branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return Solution(
                id = id!!,
                userAnswer = userAnswer ?:
                    throw Util.missingProperty("userAnswer", "user_answer", reader)
            )
        } else {
            // Takes id, userAnswer, the int mask and DefaultConstructorMarker, which is passed as
            // null.
            val localConstructor: Constructor<Solution> = this.constructorRef ?:
                Solution::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                userAnswer ?: throw Util.missingProperty("userAnswer", "user_answer", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written, and a null Solution throws.
     */
    override fun toJson(writer: JsonWriter, value_: Solution?) {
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
