/*
 * Maps ChallengeData to and from a JSON object holding categories, by_me and to_me. The list
 * adapter is built from a parameterized List of Category type, and one Tests adapter serves both
 * by_me and to_me. fromJson fills nullable locals as the keys arrive in any order. It builds the
 * object only after endObject and throws missingProperty for any key never seen. toJson writes the
 * keys in the fixed order categories, by_me, to_me.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "by_me", "to_me")
    private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
                    "categories")
    /**
     * The byMe argument names this adapter for Moshi; the same instance also decodes and encodes
     * to_me.
     */
    private val testsAdapter: JsonAdapter<Tests> = moshi.adapter(Tests::class.java, emptySet(), "byMe")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChallengeData)"
    }

    override fun fromJson(reader: JsonReader): ChallengeData {
        var categories: List<Category>? = null
        var byMe: Tests? = null
        var toMe: Tests? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty JSON array is accepted here; only a list that decodes to null is
                    // rejected.
                    categories = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                            "categories", reader)
                }
                1 -> {
                    byMe = testsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byMe", "by_me",
                            reader)
                }
                2 -> {
                    toMe = testsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toMe", "to_me",
                            reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChallengeData(
                categories = categories ?: throw Util.missingProperty("categories", "categories",
                        reader),
                byMe = byMe ?: throw Util.missingProperty("byMe", "by_me", reader),
                toMe = toMe ?: throw Util.missingProperty("toMe", "to_me", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChallengeData?) {
        // A null ChallengeData is refused with NullPointerException; wrapping this adapter with
        // nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("by_me")
        testsAdapter.toJson(writer, value_.byMe)
        writer.name("to_me")
        testsAdapter.toJson(writer, value_.toMe)
        writer.endObject()
    }
}
