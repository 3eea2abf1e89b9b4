/*
 * Converts VerifyOtpResponse to and from JSON with Moshi, matching each snake_case key to its
 * property. fromJson reads the keys in any order into local variables and records in an int
 * bitmask which properties with defaults were present. It then calls the primary constructor
 * directly, or, if some were absent, a default-arguments constructor found by reflection that
 * fills the gaps. toJson writes every property back under its key, and both directions share the
 * delegate adapters fetched from the Moshi instance at construction.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyOtpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOtpResponse>() {
    /**
     * The position of each name here is the value selectName returns in fromJson, so any change to
     * this order must be matched in the branch numbers and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_class_category",
        "user_type", "user_id", "last_name", "user_class", "error", "first_name", "email", "errors",
        "show_referral_screen", "status", "token", "expires_at", "newsletter_subscribed")

    /**
     * One adapter serves all ten nullable String properties, token included.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userClassCategory")

    /**
     * This adapter is non-nullable, and fromJson rejects a null result for show_referral_screen.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "showReferralScreen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * The boxed Int type lets expires_at be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "expiresAt")

    /**
     * The boxed Boolean type lets newsletter_subscribed be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newsletterSubscribed")

    @Volatile
    private var constructorRef: Constructor<VerifyOtpResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VerifyOtpResponse)"

    /**
     * The locals start at null or false, not at the data class defaults, and those defaults come
     * in only through the constructor path further down.
     */
    override fun fromJson(reader: JsonReader): VerifyOtpResponse {
        var userClassCategory: String? = null
        var userType: String? = null
        var userId: String? = null
        var lastName: String? = null
        var userClass: String? = null
        var error: String? = null
        var firstName: String? = null
        var email: String? = null
        var errors: String? = null
        var showReferralScreen: Boolean = false
        var status: String? = null
        var token: String? = null
        var expiresAt: Int? = null
        var newsletterSubscribed: Boolean? = null
        // All 32 bits start set, and branch i (for i from 0 to 12) clears bit i once key i is
        // read, so a bit still set marks a property that should take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so an unknown key, even one holding a nested
                    // object, leaves the reader at the next name.
                    reader.skipValue()
                }
                0 -> {
                    userClassCategory = nullableStringAdapter.fromJson(reader)
                    // A key present with JSON null still clears its bit, so "user_type": null
                    // gives userType null rather than the default "Student".
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    userClass = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    errors = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // A null result here is an error, not a fallback to false.
                    showReferralScreen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showReferralScreen",
                            "show_referral_screen", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // status is non-nullable in the data class, so a null value is rejected the
                    // same way.
                    status = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    expiresAt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // No bit is cleared because newsletterSubscribed has no default, so an absent
                    // key is simply passed on as null.
                    newsletterSubscribed = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // This is true only when all 13 defaulted keys were read and bits 0 to 12 are cleared. For
        // example, if only status is missing, bit 10 stays set, the test fails, and the else
        // branch lets the constructor supply "-1". On this path the cast of status is sound,
        // because bit 10 clears only after a non-null assignment.
        if (mask0 == 0xffffe000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return VerifyOtpResponse(
                userClassCategory = userClassCategory,
                userType = userType,
                userId = userId,
                lastName = lastName,
                userClass = userClass,
                error = error,
                firstName = firstName,
                email = email,
                errors = errors,
                showReferralScreen = showReferralScreen,
                status = status as String,
                token = token,
                expiresAt = expiresAt,
                newsletterSubscribed = newsletterSubscribed,
            )
        } else {
            // The parameter types mirror Kotlin's default-arguments constructor: the 14
            // properties, with showReferralScreen as a primitive boolean, followed by the int mask
            // and the DefaultConstructorMarker type.
            val localConstructor: Constructor<VerifyOtpResponse> = this.constructorRef
                ?: VerifyOtpResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Passing mask0 makes the constructor substitute its default for every parameter whose
            // bit is still set, and the marker argument is always null.
            return localConstructor.newInstance(userClassCategory, userType, userId, lastName,
                userClass, error, firstName, email, errors, showReferralScreen, status, token,
                /* expires_at= */ expiresAt,
                /* newsletter_subscribed= */ newsletterSubscribed, mask0, /* DefaultConstructorMarker= */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerifyOtpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options, and whether null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("user_class_category")
        nullableStringAdapter.toJson(writer, value_.userClassCategory)
        writer.name("user_type")
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("user_class")
        nullableStringAdapter.toJson(writer, value_.userClass)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("errors")
        nullableStringAdapter.toJson(writer, value_.errors)
        writer.name("show_referral_screen")
        booleanAdapter.toJson(writer, value_.showReferralScreen)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("expires_at")
        nullableIntAdapter.toJson(writer, value_.expiresAt)
        writer.name("newsletter_subscribed")
        nullableBooleanAdapter.toJson(writer, value_.newsletterSubscribed)
        writer.endObject()
    }
}
