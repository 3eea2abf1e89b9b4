/*
 * Reads and writes UpdateStudentSubjectRequest as a JSON object whose only recognised key is
 * subjects, passing the list to an adapter for SubjectUpdateItem lists. The property has no
 * default, so no mask or reflective constructor is needed, and fromJson calls the constructor
 * directly.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateStudentSubjectRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateStudentSubjectRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("subjects")

    private val listOfSubjectUpdateItemAdapter: JsonAdapter<List<SubjectUpdateItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubjectUpdateItem::class.java),
            emptySet(), "subjects"
        )

    override fun fromJson(reader: JsonReader): UpdateStudentSubjectRequest {
        reader.beginObject()
        var subjects: List<SubjectUpdateItem>? = null
        // Unknown keys are skipped. A null subjects value throws at once, while a missing key
        // throws missingProperty only after the whole object has been read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subjects = listOfSubjectUpdateItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subjects", "subjects", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return UpdateStudentSubjectRequest(
            subjects = subjects ?: throw Util.missingProperty("subjects", "subjects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateStudentSubjectRequest?) {
        // Null input is rejected. Otherwise the subjects key is always written, including when the
        // list is empty.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subjects"); listOfSubjectUpdateItemAdapter.toJson(writer, value.subjects)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateStudentSubjectRequest)"
}
