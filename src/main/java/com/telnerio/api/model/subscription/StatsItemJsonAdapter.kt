/*
 * Converts StatsItem to and from a JSON object with six keys, all optional. Every property is
 * nullable and has no default, so fromJson needs no bit mask or reflection. Each local starts
 * null, is filled if its key appears, and all six go straight to the constructor. Keys not listed
 * in options are skipped.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatsItemJsonAdapter(moshi: Moshi) : JsonAdapter<StatsItem>() {

    /**
     * The order here fixes the indexes returned by selectName and matched in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "content_type", "type", "text", "paid_item_count", "free_item_count")

    /**
     * One adapter instance is shared by all five integer fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "category")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * A key repeated in the input keeps its last value, because each match overwrites the local.
     * For example, {"type":1,"type":2} yields type 2.
     */
    override fun fromJson(reader: JsonReader): StatsItem {
        var category: Int? = null
        var contentType: Int? = null
        var type: Int? = null
        var text: String? = null
        var paidItemCount: Int? = null
        var freeItemCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    contentType = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    type = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    paidItemCount = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    freeItemCount = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the input arrives here as null.
        return StatsItem(
            category = category,
            contentType = contentType,
            type = type,
            text = text,
            paidItemCount = paidItemCount,
            freeItemCount = freeItemCount
        )
    }

    /**
     * Writes every key in the order listed in options. Whether null values appear in the output is
     * left to the writer and adapters.
     */
    override fun toJson(writer: JsonWriter, value_: StatsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableIntAdapter.toJson(writer, value_.category)
        writer.name("content_type")
        nullableIntAdapter.toJson(writer, value_.contentType)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("paid_item_count")
        nullableIntAdapter.toJson(writer, value_.paidItemCount)
        writer.name("free_item_count")
        nullableIntAdapter.toJson(writer, value_.freeItemCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatsItem)"
}
