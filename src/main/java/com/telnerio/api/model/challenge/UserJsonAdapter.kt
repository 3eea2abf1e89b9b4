/*
 * Converts between JSON objects and User values with Moshi. fromJson reads keys in any order into
 * local slots and builds a User only after the object closes. toJson writes the five properties
 * back under their snake_case names. Both directions share three sub-adapters, which are fetched
 * from Moshi once at construction. has_attempted is the only required key; the other four become
 * null when they are absent or null.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The position of each name is the index that selectName returns, so each when branch in
     * fromJson depends on this order; reordering the names without renumbering the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_name", "time_taken", "score", "has_attempted", "rank")
    private val nullableStringAdapter: JsonAdapter<String?>  = moshi.adapter(String::class.java, emptySet(), "UserName")
    private val booleanAdapter: JsonAdapter<Boolean>  = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasAttempted")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    override fun toString(): String = "GeneratedJsonAdapter(User)"
    override fun fromJson(reader: JsonReader): User {
        var value__: String? = null
        var value_1: String? = null
        var value_2: String? = null
        var value_3: Boolean? = null
        var value_4: Int? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext())  {
            when (reader.selectName(options)) {
                0 -> {
                    value__ = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    value_1 = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    value_2 = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    value_3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAttempted",
                            "has_attempted", reader)
                }
                4 -> {
                    value_4 = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Names not in options (selectName gives -1) are consumed along with their
                    // value, so unknown fields are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence check for has_attempted runs only here, after the whole object is read. A
        // JSON null fails while the field is read, but an absent key fails only at construction.
        return User(
                value__,
                value_1,
                value_2,
                value_3 ?: throw Util.missingProperty("hasAttempted", "has_attempted", reader),
                value_4
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("user_name")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("time_taken")
        nullableStringAdapter.toJson(writer, value.timeTaken)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value.score)
        writer.name("has_attempted")
        booleanAdapter.toJson(writer, value.hasAttempted)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.endObject()
    }
}
