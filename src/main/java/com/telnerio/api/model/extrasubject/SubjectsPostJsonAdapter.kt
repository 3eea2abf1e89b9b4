/*
 * Converts a SubjectsPost to and from a JSON object holding a single subjects array. Each array
 * element is handled by whatever adapter Moshi supplies for Subject, through the list adapter
 * built in the constructor. Reading ignores unknown keys and fails if subjects is null or absent,
 * while writing always emits exactly one key.
 */
package com.telnerio.api.model.extrasubject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubjectsPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubjectsPost>() {

    private val options: JsonReader.Options = JsonReader.Options.of("subjects")

    /**
     * The parameterized type is needed because List::class.java alone loses the Subject element
     * type, and without it Moshi could not pick an element adapter.
     */
    private val listOfSubjectAdapter: JsonAdapter<List<Subject>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Subject::class.java), emptySet(),
        "subjects")

    override fun toString(): String = "GeneratedJsonAdapter(SubjectsPost)"

    override fun fromJson(reader: JsonReader): SubjectsPost {
        var subjects: List<Subject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array is rejected here, while an empty array [] is accepted and gives an
                // empty list.
                0 -> subjects = listOfSubjectAdapter.fromJson(reader) ?: throw
                	Util.unexpectedNull("subjects", "subjects", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The request fails if no subjects key was seen in the object.
        return SubjectsPost(
            subjects = subjects ?: throw Util.missingProperty("subjects", "subjects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubjectsPost?) {
        // Refuses null instead of writing it, just like the Subject adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subjects")
        listOfSubjectAdapter.toJson(writer, value_.subjects)
        writer.endObject()
    }
}
