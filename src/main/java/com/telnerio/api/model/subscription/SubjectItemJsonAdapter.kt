/*
 * Converts SubjectItem objects to and from JSON objects with the keys id, name and stats, handing
 * each value to an adapter fetched from the given Moshi at construction. fromJson accepts the keys
 * in any order, collects them into nullable locals and then builds the item, requiring id and
 * name. toJson writes all three keys in a fixed order.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubjectItemJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectItem>() {
    /**
     * selectName returns the index of the matched key in this list (0 id, 1 name, 2 stats) or -1,
     * so the when branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "stats")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableListOfStatsItemAdapter: JsonAdapter<List<StatsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StatsItem::class.java), emptySet(), "stats")

    /**
     * Capacity 33 is the exact length: 21 characters of prefix, 11 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("SubjectItem").append(')') }

    override fun fromJson(reader: JsonReader): SubjectItem {
        var id: Int? = null
        var name: String? = null
        var stats: List<StatsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here with unexpectedNull, while an absent id
                // fails later with missingProperty; if a key repeats, the last value wins.
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // stats has no presence check, so an absent key leaves it null in the result.
                2 -> stats = nullableListOfStatsItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: the unknown name is consumed first, then its whole
                    // value, including nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and name are checked for absence here.
        return SubjectItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                stats = stats
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubjectItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // The stats key is written on every call, even when the value is null.
        writer.name("stats")
        nullableListOfStatsItemAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
