/*
 * Converts a Subject to and from a JSON object with five fields, mapping snake_case keys such as
 * initial_is_selected onto the Kotlin properties. Reading stores each field in a nullable local
 * and builds the Subject only after the object closes, so keys may arrive in any order. Reading
 * and writing share three delegate adapters taken from the Moshi instance in the constructor: the
 * Int adapter serves both id and status, and the Boolean adapter serves both selection flags.
 */
package com.telnerio.api.model.extrasubject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subject>() {

    /**
     * The position of each key here is the index selectName returns (0 is id, 4 is status), so
     * reordering this list breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "initial_is_selected",
        "is_selected", "name", "status")

    /**
     * Also used for status, even though it was requested with the name id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "initialIsSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = "GeneratedJsonAdapter(Subject)"

    override fun fromJson(reader: JsonReader): Subject {
        var id: Int? = null
        var initialIsSelected: Boolean? = null
        var isSelected: Boolean? = null
        var name: String? = null
        var status: Int? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here as an unexpected null, which is a
                // different error from an absent key; absent keys fail later, when the Subject is
                // built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> initialIsSelected = booleanAdapter.fromJson(reader) ?:
                	throw Util.unexpectedNull("initialIsSelected", "initial_is_selected", reader)

                2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isSelected", "is_selected", reader)

                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)

                4 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 for any key not in options, and both the name and its
                    // whole value must be consumed before the loop can continue.
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Each of the five keys must have appeared; for example, an object without status throws
        // missingProperty naming both status and its JSON key.
        return Subject(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            initialIsSelected = initialIsSelected ?: throw Util.missingProperty("initialIsSelected",
            	"initial_is_selected", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "is_selected",
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Subject?) {
        // Null is refused rather than written, so callers that need null output must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("initial_is_selected")
        booleanAdapter.toJson(writer, value_.initialIsSelected)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
