/*
 * Converts between JSON objects and EmailSignupRequest, mapping the keys api_id, password,
 * api_hash, email and confirm_password onto five string parameters through one shared string
 * adapter. fromJson accepts keys in any order and clears one mask0 bit for each key it reads. It
 * then calls the plain constructor if all five were seen, or otherwise a reflected defaults
 * constructor cached in constructorRef. toJson writes all five keys in that same fixed order.
 */
package com.telnerio.api.model.auth.email.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailSignupRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailSignupRequest>() {
  /**
   * Key order here sets the indices selectName returns, from 0 for api_id up to 4 for
   * confirm_password, matching the when branches and mask bits 0x1 through 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_id", "password", "api_hash",
      "email", "confirm_password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiId")

  /**
   * Cached after the first reflective lookup; it is volatile so other threads see it, and a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EmailSignupRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmailSignupRequest").append(')') }

  override fun fromJson(reader: JsonReader): EmailSignupRequest {
    var apiId: String? = null
    var password: String? = null
    var apiHash: String? = null
    var email: String? = null
    var confirmPassword: String? = null
    // Starts with every bit set; bit n is cleared when the key at options index n is read, so a
    // missing key keeps its bit.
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
          apiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiId", "api_id",
              reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          apiHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiHash",
              "api_hash", reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and (0x8).inv()
        }
        4 -> {
          confirmPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "confirmPassword", "confirm_password", reader)
          mask0 = mask0 and (0x10).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read. Reading only
    // api_id and email leaves 0xfffffff6, which takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return EmailSignupRequest(
        apiId = apiId as kotlin.String,
        password = password as kotlin.String,
        apiHash = apiHash as kotlin.String,
        email = email as kotlin.String,
        confirmPassword = confirmPassword as kotlin.String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EmailSignupRequest> = this.constructorRef ?:
          EmailSignupRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter, and unread fields are passed as null with
      // their bits still set in mask0.
      return localConstructor.newInstance(
          apiId,
          password,
          apiHash,
          email,
          confirmPassword,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmailSignupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_id")
    stringAdapter.toJson(writer, value_.apiId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("api_hash")
    stringAdapter.toJson(writer, value_.apiHash)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("confirm_password")
    stringAdapter.toJson(writer, value_.confirmPassword)
    writer.endObject()
  }
}
