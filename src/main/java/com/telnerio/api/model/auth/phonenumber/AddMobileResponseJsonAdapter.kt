/*
 * Converts between JSON and AddMobileResponse. phone_number and status are required, while
 * newsletter_subscribed has a default, so fromJson tracks only that key, as mask0 bit 0x4. When
 * that key was read, the plain constructor runs. Otherwise the reflected defaults constructor,
 * cached in constructorRef, receives the mask so that the class default of false applies. toJson
 * writes all three keys in a fixed order.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddMobileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddMobileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "status",
      "newsletter_subscribed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "newsletterSubscribed")

  @Volatile
  private var constructorRef: Constructor<AddMobileResponse>? = null

  /**
   * Capacity 39 is 21 prefix characters, 17 for the class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddMobileResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddMobileResponse {
    var phoneNumber: String? = null
    var status: Int? = null
    // Starts at false, but on the reflective path bit 0x4 is still set, so the constructor's own
    // default is used in place of this value.
    var newsletterSubscribed: Boolean? = false
    // Bits 0x1 and 0x2 are never cleared because their parameters have no default, so only bit 0x4
    // affects the comparison below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phone_number", reader)
        }
        1 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          newsletterSubscribed = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("newsletterSubscribed", "newsletter_subscribed", reader)
          mask0 = mask0 and (0x4).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 0x4 cleared. An input holding just phone_number and status
    // leaves mask0 at -1, so the reflective branch runs and newsletterSubscribed becomes false.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AddMobileResponse(
          phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
              reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          newsletterSubscribed = newsletterSubscribed!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AddMobileResponse> = this.constructorRef ?:
          AddMobileResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required fields are still checked with missingProperty before this call, so the
      // defaults constructor never receives a null phoneNumber or status.
      return localConstructor.newInstance(
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          newsletterSubscribed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddMobileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("newsletter_subscribed")
    booleanAdapter.toJson(writer, value_.newsletterSubscribed)
    writer.endObject()
  }
}
