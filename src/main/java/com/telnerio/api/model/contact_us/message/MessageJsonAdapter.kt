/*
 * Converts Message to and from a JSON object with five string keys. fromJson reads each key into a
 * local and clears that key's bit in mask0, so once the object ends the mask records which keys
 * were seen. When all five were seen, the constructor is called directly. Otherwise a cached
 * reflective constructor receives the values plus the mask and uses Message's defaults for the
 * bits still set. Non-nullable keys given JSON null throw, unknown keys are skipped, and toJson
 * writes all five keys in declaration order.
 */
package com.telnerio.api.model.contact_us.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message>() {
    /**
     * The index order here must match both the when branches and the bit each branch clears: key n
     * clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sent_at", "msg_from", "read_at",
            "msg_to", "content")

    /**
     * One String adapter serves the four non-nullable properties; a separate nullable adapter
     * serves readAt.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sentAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "readAt")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Message").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Message {
        var sentAt: String? = null
        var msgFrom: String? = null
        var readAt: String? = null
        var msgTo: String? = null
        var content: String? = null
        // Starts at -1 with all bits set. Bits 0 to 4 belong to sent_at, msg_from, read_at, msg_to
        // and content.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sentAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sentAt",
                            "sent_at", reader)
                    // $mask is inverted so 1 represents null (absent/unspecified) and zero represents non-null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    msgFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgFrom",
                            "msg_from", reader)
                    // $mask is inverted so 1 represents null (absent/unspecified) and zero represents non-null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // A JSON null is kept here and bit 2 is still cleared. So an explicit null
                    // gives readAt == null, while an absent key falls back to the empty-string
                    // default.
                    readAt = nullableStringAdapter.fromJson(reader)
                    // $mask is inverted so 1 represents null (absent/unspecified) and zero represents non-null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    msgTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgTo", "msg_to",
                            reader)
                    // $mask is inverted so 1 represents null (absent/unspecified) and zero represents non-null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                    // $mask is inverted so 1 represents null (absent/unspecified) and zero represents non-null.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, so this holds only if every key appeared. A
        // repeated key clears the same bit again and keeps its last value.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters, including optionals have received values, short circuit.
            return Message(
                    sentAt = sentAt!!,
                    msgFrom = msgFrom!!,
                    readAt = readAt,
                    msgTo = msgTo!!,
                    content = content!!
            )
        }
        val constructorVal = constructorRef
        // Example: JSON without "read_at" leaves mask0 at 0xffffffe4, with bit 2 still set. This
        // constructor then uses "" for readAt instead of the null passed in. The marker argument
        // is passed as null.
        val constructor: Constructor<Message> = constructorVal ?: Message::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        return constructor.newInstance(
                sentAt,
                msgFrom,
                readAt,
                msgTo,
                content,
                mask0,
                null
        )
    }

    /**
     * Unlike fromJson, there is no mask here: every property is written, including an empty-string
     * or null readAt.
     */
    override fun toJson(writer: JsonWriter, value: Message?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sent_at")
        stringAdapter.toJson(writer, value.sentAt)
        writer.name("msg_from")
        stringAdapter.toJson(writer, value.msgFrom)
        writer.name("read_at")
        nullableStringAdapter.toJson(writer, value.readAt)
        writer.name("msg_to")
        stringAdapter.toJson(writer, value.msgTo)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
