/*
 * Reads and writes a SendMessage as a JSON object with the single string key "message". fromJson
 * stores the value and records in mask0 whether the key was seen. When it was, the constructor is
 * called directly. Otherwise a constructor that also takes a mask is looked up reflectively, so
 * the absent parameter can be passed as unspecified. Unknown keys are skipped, and a JSON null for
 * "message" throws.
 */
package com.telnerio.api.model.contact_us

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    @Volatile
    private var constructorRef: Constructor<SendMessage>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("SendMessage").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SendMessage {
        var message: String? = null
        // All bits start at 1, meaning unspecified; only bit 0, for message, is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    // $mask is inverted so 1 represents null (absent/unspecified) and zero represents non-null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which means message was read, so message!! cannot
        // fail here.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters, including optionals have received values, short circuit.
            return SendMessage(
                message = message!!
            )
        }

        // Reached only when "message" was absent. Then mask0 is still -1 and message is null, and
        // the constructor receives both plus a null marker argument.
        val constructorVal = constructorRef
        val constructor: Constructor<SendMessage> = constructorVal ?:
                SendMessage::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    constructorRef = it
                }
        return constructor.newInstance(
                /* message = */
                message,
                /* mask = */
                mask0,
                /* DefaultConstructorMarker = */
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: SendMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
