/*
 * Converts VerifyMobileRequest to and from a JSON object with Moshi. Reading matches each key
 * against a fixed name table and hands the value to a per-type adapter. Each value waits in a
 * nullable local until the object closes, so key order in the input does not matter. Writing emits
 * the four keys in a fixed order. A JSON null or an absent key for any field raises an error
 * instead of supplying a default.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyMobileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyMobileRequest>() {
  /**
   * The index order here must match the branches in fromJson: "phone_number" sits at index 1, so
   * when selectName returns 1 the value is assigned to phoneNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("otp", "phone_number",
      "newsletter_subscribed", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "newsletterSubscribed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "source")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VerifyMobileRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerifyMobileRequest {
    var otp: String? = null
    var phoneNumber: String? = null
    var newsletterSubscribed: Boolean? = null
    var source: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any other key; for example
      // {"otp":"1234","extra":5} hits branch 0 and then -1, which skips the extra key and its
      // value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and the error names both the Kotlin property and
        // the JSON key.
        0 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        2 -> newsletterSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsletterSubscribed",
            "newsletter_subscribed", reader)
        3 -> source = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so building the request throws a
    // missing-property error; a repeated key just overwrites the earlier value.
    return VerifyMobileRequest(
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        newsletterSubscribed = newsletterSubscribed ?:
            throw Util.missingProperty("newsletterSubscribed", "newsletter_subscribed", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyMobileRequest?) {
    if (value == null) {
      // Null cannot be written directly, so callers that need a JSON null must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp")
    stringAdapter.toJson(writer, value.otp)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("newsletter_subscribed")
    booleanAdapter.toJson(writer, value.newsletterSubscribed)
    writer.name("source")
    intAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
