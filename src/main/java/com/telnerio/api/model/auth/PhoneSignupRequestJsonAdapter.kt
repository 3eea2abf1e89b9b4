/*
 * Converts PhoneSignupRequest to and from a JSON object keyed by api_id, email_login_enabled,
 * api_hash and phone_number. fromJson reads each known key through the matching type adapter and
 * skips unknown keys. It also clears one bit of mask1 for each field it sees. If every field was
 * present it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor through reflection and passes the mask, so absent fields take their
 * declared defaults. toJson writes all four names in a fixed order.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhoneSignupRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneSignupRequest>() {
    @Volatile
    private var constructorRef: Constructor<PhoneSignupRequest>? = null

    /**
     * selectName returns an index into this list, so this order decides which branch of the when
     * in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_id",
        "email_login_enabled", "api_hash", "phone_number")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apiId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "emailLoginEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "phoneNumber")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PhoneSignupRequest").append(')') }

    public override fun fromJson(reader: JsonReader): PhoneSignupRequest {
        // This starts as false rather than null, but if the key is absent its mask bit stays set
        // and the constructor default is used instead.
        var emailLoginEnabled: Boolean? = false
        var phoneNumber: String? = null
        var apiId: String? = null
        var apiHash: String? = null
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
                    // An explicit JSON null is stored as null and still clears the bit, so only an
                    // absent key yields the default empty string. A repeated key overwrites the
                    // earlier value.
                    apiId = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    emailLoginEnabled = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("emailLoginEnabled", "email_login_enabled", reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    apiHash = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                3 -> {
                    phoneNumber = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                    mask1 = mask1 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the bits 1, 2, 4 and 8 cleared, meaning all four keys were read.
        if (mask1 == -16) {
            return PhoneSignupRequest(
                apiId = apiId,
                emailLoginEnabled = emailLoginEnabled!!,
                apiHash = apiHash,
                phoneNumber = phoneNumber!!,
            )
        } else {
            // For example, JSON without api_hash leaves mask1 at -12 with bit 4 still set, so the
            // synthetic constructor ignores the null passed for apiHash and uses its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PhoneSignupRequest::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the default-constructor marker parameter.
            return localConstructor.newInstance(
                apiId,
                emailLoginEnabled,
                apiHash,
                phoneNumber,
                mask1,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PhoneSignupRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_id")
        this.nullableStringAdapter.toJson(writer, value_.apiId)
        writer.name("email_login_enabled")
        this.booleanAdapter.toJson(writer, value_.emailLoginEnabled)
        writer.name("api_hash")
        this.nullableStringAdapter.toJson(writer, value_.apiHash)
        writer.name("phone_number")
        this.stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
