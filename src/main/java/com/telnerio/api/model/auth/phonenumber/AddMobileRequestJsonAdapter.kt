/*
 * Converts between JSON and AddMobileRequest, reading phone_number through a string adapter and
 * newsletter_subscribed through a boolean adapter. Because neither parameter has a default,
 * fromJson builds the object directly, with no bit mask or reflection. A missing key fails with
 * missingProperty after the loop, and an explicit null fails at once with unexpectedNull. toJson
 * writes both keys in a fixed order.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMobileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddMobileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
      "newsletter_subscribed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "newsletterSubscribed")

  /**
   * Capacity 38 equals 21 prefix characters, 16 for the class name and one for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddMobileRequest").append(')') }

  override fun fromJson(reader: JsonReader): AddMobileRequest {
    var phoneNumber: String? = null
    // A null Boolean here means the key has not been read yet, which is distinct from a false that
    // was read.
    var newsletterSubscribed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays under an unknown key, which keeps the
          // reader positioned at the next name.
          reader.skipValue()
        }
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phone_number", reader)
        }
        1 -> {
          newsletterSubscribed = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("newsletterSubscribed", "newsletter_subscribed", reader)
        }
      }
    }
    reader.endObject()
    return AddMobileRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        newsletterSubscribed = newsletterSubscribed ?: throw Util.missingProperty(
            "newsletterSubscribed", "newsletter_subscribed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddMobileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("newsletter_subscribed")
    booleanAdapter.toJson(writer, value_.newsletterSubscribed)
    writer.endObject()
  }
}
