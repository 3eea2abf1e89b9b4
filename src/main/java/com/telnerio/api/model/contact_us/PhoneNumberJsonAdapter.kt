/*
 * Converts between a PhoneNumber and a JSON object whose only recognised key is "phone_number",
 * reading and writing that value through Moshi's nullable String adapter. Reading never fails
 * because the key is absent: a missing key and a JSON null both yield a PhoneNumber whose
 * phoneNumber is null.
 */
package com.telnerio.api.model.contact_us

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneNumberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNumber>() {
    /**
     * Index 0 from selectName in fromJson is "phone_number". Adding a key here needs a matching
     * when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "phoneNumber")

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("PhoneNumber").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PhoneNumber {
        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "phone_number" appears twice, the later value overwrites the earlier one.
                0 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneNumber(
                phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneNumber?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
