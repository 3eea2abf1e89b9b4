/*
 * Converts TransactionTokenResponse to and from a JSON object with body and head members, handing
 * each member to the adapter Moshi supplies for Body and Head. Reading skips unknown keys,
 * requires both members to be present and non-null, and builds the response only after the closing
 * brace; writing always emits body before head.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TransactionTokenResponse].
 */
class TransactionTokenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<TransactionTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("body", "head")

    private val bodyAdapter: JsonAdapter<Body> = moshi.adapter(Body::class.java, emptySet(), "body")

    private val headAdapter: JsonAdapter<Head> = moshi.adapter(Head::class.java, emptySet(),
            "head")

    /**
     * The capacity of 46 matches the length of GeneratedJsonAdapter(TransactionTokenResponse).
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TransactionTokenResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): TransactionTokenResponse {
        var body: Body? = null
        var head: Head? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A body given as JSON null fails here immediately, while a body key missing
                // entirely fails only at construction below.
                0 -> body = bodyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("body", "body", reader)
                1 -> head = headAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("head", "head", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is left unread by selectName, so both the name and its
                    // whole value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both members are missing, the error names body, because it is checked first.
        return TransactionTokenResponse(
                body = body ?: throw Util.missingProperty("body", "body", reader),
                head = head ?: throw Util.missingProperty("head", "head", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TransactionTokenResponse?) {
        // Null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.name("head")
        headAdapter.toJson(writer, value_.head)
        writer.endObject()
    }
}
