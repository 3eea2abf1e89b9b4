/*
 * Reads and writes Head as JSON through Moshi. fromJson collects the four keys into nullable
 * locals and skips unknown ones. Only after the object ends does it check that both required
 * strings were seen, so the errors tell apart a key given as null from a key never given. toJson
 * emits all four keys in a fixed order.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeadJsonAdapter(moshi: Moshi) : JsonAdapter<Head>() {
    /**
     * Positions 0 to 3 must line up with the when branches in fromJson. Reordering one without the
     * other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId", "responseTimestamp",
            "signature", "version")
    /**
     * Shared by the two optional fields, requestId and signature.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "requestId")
    /**
     * Used only for the two required fields. fromJson rejects any null it returns, and toJson only
     * ever passes it non-null values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "responseTimestamp")

    /**
     * 26 fits GeneratedJsonAdapter(Head) exactly: 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Head").append(')') }

    override fun fromJson(reader: JsonReader): Head {
        var requestId: String? = null
        // This local is nullable even though the property is not, so that an absent key can be
        // detected after the loop.
        var responseTimestamp: String? = null
        var signature: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestId = nullableStringAdapter.fromJson(reader)
                // A key that is present with a JSON null value fails here with unexpectedNull, for
                // example {"responseTimestamp": null}.
                1 -> responseTimestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseTimestamp",
                        "responseTimestamp", reader)
                2 -> signature = nullableStringAdapter.fromJson(reader)
                3 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, which
        // missingProperty reports. For example, an object with only version fails on
        // responseTimestamp.
        return Head(
                requestId = requestId,
                responseTimestamp = responseTimestamp ?: throw Util.missingProperty("responseTimestamp",
                        "responseTimestamp", reader),
                signature = signature,
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * A null Head is refused. The required properties need no further checks because their Kotlin
     * types already forbid null.
     */
    override fun toJson(writer: JsonWriter, value_: Head?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("responseTimestamp")
        stringAdapter.toJson(writer, value_.responseTimestamp)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
