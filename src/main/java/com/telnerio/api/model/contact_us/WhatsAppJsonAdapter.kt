/*
 * Converts WhatsApp to and from a JSON object with the keys "whatsapp_phone_number",
 * "default_message" and "is_enabled". fromJson fills three locals from the reader and builds the
 * object only after the JSON object ends. Both strings may be absent or null, while "is_enabled"
 * must be present and non-null. toJson writes the three keys in that same order.
 */
package com.telnerio.api.model.contact_us

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhatsAppJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatsApp>() {
    /**
     * The positions here are the indices matched by the when in fromJson: 0 is the phone number, 1
     * the message and 2 the flag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("whatsapp_phone_number",
            "default_message", "is_enabled")

    /**
     * The same adapter serves both nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "whatsAppNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isEnable")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("WhatsApp").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): WhatsApp {
        var whatsAppNumber: String? = null
        var message: String? = null
        // Kept as a nullable Boolean so that, after the loop, an absent key can be told apart from
        // false.
        var isEnable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> whatsAppNumber = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null is rejected here with unexpectedNull. This differs from
                // the missingProperty error thrown below when the key is absent.
                2 -> isEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
                        "is_enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WhatsApp(
                whatsAppNumber = whatsAppNumber,
                message = message,
                isEnable = isEnable ?: throw Util.missingProperty("isEnable", "is_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WhatsApp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("whatsapp_phone_number")
        nullableStringAdapter.toJson(writer, value.whatsAppNumber)
        writer.name("default_message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnable)
        writer.endObject()
    }
}
