/*
 * Converts MoreInfo to and from a JSON object through Moshi. Reading matches each key against a
 * fixed option table, decodes known values with one shared Int and one String adapter, and skips
 * unknown keys. It builds the object only after the closing brace, failing on any null or missing
 * field. Writing emits all four keys in a fixed order.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoreInfo>() {

    /**
     * Key order here fixes the indices 0 to 3 that selectName returns in fromJson, so reordering
     * breaks the when mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marker", "middle_content_app",
            "start_count", "top_content_app")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "marker")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "middleContentApp")

    /**
     * The label names only the target type, for debugging output.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MoreInfo").append(')') }

    /**
     * Locals stay null until their key is seen; a later duplicate key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): MoreInfo {
        var marker: Int? = null
        var middleContentApp: String? = null
        var startCount: Int? = null
        var topContentApp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately, naming both the Kotlin property and the JSON key.
                0 -> marker = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marker",
                        "marker", reader)
                1 -> middleContentApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleContentApp",
                        "middle_content_app", reader)
                2 -> startCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startCount",
                        "start_count", reader)
                3 -> topContentApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topContentApp",
                        "top_content_app", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the four keys is absent from the object, construction fails here rather than
        // falling back to a default.
        return MoreInfo(
                marker = marker ?: throw Util.missingProperty("marker", "marker", reader),
                middleContentApp = middleContentApp ?: throw Util.missingProperty("middleContentApp",
                        "middle_content_app", reader),
                startCount = startCount ?: throw Util.missingProperty("startCount", "start_count",
                        reader),
                topContentApp = topContentApp ?: throw Util.missingProperty("topContentApp",
                        "top_content_app", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MoreInfo?) {
        // Null is rejected outright; writing a nullable value needs the nullSafe wrapper that the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marker")
        intAdapter.toJson(writer, value.marker)
        writer.name("middle_content_app")
        stringAdapter.toJson(writer, value.middleContentApp)
        writer.name("start_count")
        intAdapter.toJson(writer, value.startCount)
        writer.name("top_content_app")
        stringAdapter.toJson(writer, value.topContentApp)
        writer.endObject()
    }
}
