/*
 * Converts ResendCodeRequest to and from a JSON object with the keys api_id, api_hash and
 * phone_number, all read and written through one String adapter. fromJson skips unknown keys and
 * rejects explicit nulls. It clears a bit in mask1 for each key found. It then either calls the
 * primary constructor, when all keys were seen, or the cached default-argument constructor, which
 * fills absent fields with their empty-string defaults. toJson writes the three fields in a fixed
 * order.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResendCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResendCodeRequest>() {
    /**
     * This is filled on the first read that lacks a key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ResendCodeRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("api_id", "api_hash",
        "phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "apiId")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ResendCodeRequest").append(')') }

    public override fun fromJson(reader: JsonReader): ResendCodeRequest {
        var apiId: String? = null
        var apiHash: String? = null
        var phoneNumber: String? = null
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
                    // Every property here is non-null, so a JSON null for any key throws instead
                    // of being stored.
                    apiId = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("apiId", "api_id", reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    apiHash = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("apiHash", "api_hash", reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    phoneNumber = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                    mask1 = mask1 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means the bits 1, 2 and 4 are all cleared. For example, a body holding only
        // phone_number leaves mask1 at -4 and takes the default path.
        if (mask1 == -8) {
            return ResendCodeRequest(
                apiId = apiId!!,
                apiHash = apiHash!!,
                phoneNumber = phoneNumber!!,
            )
        } else {
            // Absent fields arrive here as null, and the constructor replaces each one whose mask
            // bit is still set with its declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ResendCodeRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                apiId,
                apiHash,
                phoneNumber,
                mask1,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ResendCodeRequest?) {
        // This throws rather than emitting JSON null, because nullSafe() is the wrapper meant for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_id")
        this.stringAdapter.toJson(writer, value_.apiId)
        writer.name("api_hash")
        this.stringAdapter.toJson(writer, value_.apiHash)
        writer.name("phone_number")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
