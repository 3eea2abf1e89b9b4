/*
 * Converts VerifyOtpRequest to and from a JSON object for Moshi. fromJson clears one mask bit per
 * key it reads, then uses the plain constructor when all three were present. Otherwise it uses the
 * cached reflective defaults constructor. toJson writes every field back under its snake_case key.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyOtpRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyOtpRequest>() {
  /**
   * Key order fixes the selectName indices: 0 phone_code_hash, 1 phone_number, 2 phone_code.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("phone_code_hash", "phone_number", "phone_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneCodeHash")

  /**
   * Volatile cache of the defaults constructor; concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<VerifyOtpRequest>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VerifyOtpRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): VerifyOtpRequest {
    var phoneCodeHash: String? = null
    var phoneNumber: String? = null
    var phoneCode: String? = null
    // Starts with every bit set; bits 0 to 2 are cleared as their keys are read, and a repeated
    // key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // phone_code_hash
          phoneCodeHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCodeHash",
              "phone_code_hash", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // phone_number
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phone_number", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // phone_code
          phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCode",
              "phone_code", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only phone_number present leaves 0xfffffffd, so phone_code_hash and phone_code take defaults
    // on the reflective path; an empty object leaves -1, and all three default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VerifyOtpRequest(
          phoneCodeHash = phoneCodeHash!!,
          phoneNumber = phoneNumber!!,
          phoneCode = phoneCode!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VerifyOtpRequest> = this.constructorRef ?:
          VerifyOtpRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent fields go in as null, the mask marks which to default, and the final null fills the
      // marker parameter.
      return localConstructor.newInstance(
          phoneCodeHash,
          phoneNumber,
          phoneCode,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyOtpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_code_hash")
    stringAdapter.toJson(writer, value_.phoneCodeHash)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("phone_code")
    stringAdapter.toJson(writer, value_.phoneCode)
    writer.endObject()
  }
}
