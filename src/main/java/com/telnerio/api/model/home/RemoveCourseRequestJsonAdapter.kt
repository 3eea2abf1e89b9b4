/*
 * Converts RemoveCourseRequest to and from a JSON object with one integer key, classId, and hands
 * the number itself to an Int adapter taken from Moshi. Reading matches keys against a prebuilt
 * options table and builds the request only after the whole object is read.
 */
package com.telnerio.api.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveCourseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveCourseRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("classId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "classId")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoveCourseRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoveCourseRequest {
        var classId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "classId" and -1 for any other key; the name and value of any
            // other key are skipped, so extra fields are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, and a repeated key overwrites the earlier
                    // value.
                    classId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classId", "classId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws rather than defaulting to 0.
        return RemoveCourseRequest(
            classId = classId ?: throw Util.missingProperty("classId", "classId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoveCourseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classId")
        intAdapter.toJson(writer, value_.classId)
        writer.endObject()
    }
}
