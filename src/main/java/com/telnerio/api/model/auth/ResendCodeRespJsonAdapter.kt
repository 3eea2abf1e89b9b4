/*
 * Parses and writes ResendCodeResp as a JSON object with the keys phone_code_hash and status.
 * fromJson reads known keys through a String adapter, skips others, throws on explicit nulls, and
 * tracks the keys it has seen in mask1. It then builds the object directly when both keys were
 * present. Otherwise it uses the reflected default-argument constructor, which is cached in
 * constructorRef, so that missing keys become empty strings.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResendCodeRespJsonAdapter(moshi: Moshi) : JsonAdapter<ResendCodeResp>() {
    @Volatile
    private var constructorRef: Constructor<ResendCodeResp>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("phone_code_hash",
        "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phoneCodeHash")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResendCodeResp").append(')') }

    public override fun fromJson(reader: JsonReader): ResendCodeResp {
        var phoneCodeHash: String? = null
        var status: String? = null
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null here throws, so a response whose phone_code_hash is null fails to
                    // parse rather than defaulting.
                    phoneCodeHash = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phoneCodeHash", "phone_code_hash", reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    status = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                    mask1 = mask1 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with the bits 1 and 2 cleared. If status is missing, mask1 stays -2 and the
        // default constructor sets status to "".
        if (mask1 == -4) {
            return ResendCodeResp(
                phoneCodeHash = phoneCodeHash!!,
                status = status!!,
            )
        } else {
            // The reflective lookup happens only on this path and is stored for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ResendCodeResp::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                phoneCodeHash,
                status,
                mask1,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ResendCodeResp?) {
        // Null is refused here, and wrapping the adapter with nullSafe() is the way to write
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_code_hash")
        this.stringAdapter.toJson(writer, value_.phoneCodeHash)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
