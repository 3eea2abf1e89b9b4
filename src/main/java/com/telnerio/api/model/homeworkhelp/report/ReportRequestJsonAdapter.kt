/*
 * Converts ReportRequest to and from JSON with Moshi. Each field is handled by an Int or String
 * adapter that is fetched from the Moshi instance once, at construction. Reading matches keys by
 * their position in a fixed options table and skips unknown keys. It throws when either field is
 * null or absent. Writing emits both keys in a fixed order.
 */
package com.telnerio.api.model.homeworkhelp.report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReportRequest>() {

    /**
     * Index order here drives the branches in fromJson: 0 is object_id and 1 is object_type.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("object_id", "object_type")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java,
            emptySet(), "objectId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java,
            emptySet(), "objectType")

    override fun fromJson(reader: JsonReader): ReportRequest {
        // Null means the key has not been seen yet, which lets the checks after the loop detect a
        // missing key.
        var objectId: Int? = null
        var objectType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> objectId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
                        "object_id", reader)
                1 -> objectType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectType",
                        "object_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, its last value wins. A key never seen throws missingProperty
        // here.
        return ReportRequest(
                objectId = objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
                objectType = objectType ?: throw Util.missingProperty("objectType", "object_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("object_id")
        intAdapter.toJson(writer, value_.objectId)

        writer.name("object_type")
        stringAdapter.toJson(writer, value_.objectType)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReportRequest)"
    }
}
