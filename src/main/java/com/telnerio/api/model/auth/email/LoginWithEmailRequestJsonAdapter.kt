/*
 * Converts LoginWithEmailRequest to and from a JSON object with keys api_id, password, api_hash
 * and email, reading and writing all four through one shared String adapter. fromJson matches each
 * key to an index in options and records which fields arrived in a bit mask. That mask then picks
 * either the plain constructor or a cached reflective one that fills absent fields from the
 * class's declared defaults. toJson writes all four fields back under the same names.
 */
package com.telnerio.api.model.auth.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UnusedImport", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSamConstructor", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "LocalVariableName", "ReplaceJavaStaticMethodWithKotlinAnalog", "LocalVariableName",
    "LocalVariableName", "ReplaceJavaStaticMethodWithKotlinAnalog")
public class LoginWithEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginWithEmailRequest>() {
  /**
   * The order here is what the when branches below rely on: selectName returns 0 for api_id
   * through 3 for email, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_id", "password", "api_hash", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiId")

  @Volatile
  private var constructorRef: Constructor<LoginWithEmailRequest>? = null

  /**
   * A capacity of 43 is the 21-character prefix, the 21-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LoginWithEmailRequest").append(')') }

  override fun fromJson(reader: JsonReader): LoginWithEmailRequest {
    var apiId: String? = null
    var password: String? = null
    var apiHash: String? = null
    var email: String? = null
    // Starts with every bit set, and reading field i clears bit i, so any bit still set afterwards
    // marks a field that was absent.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here instead of falling back to a default; a repeated
            // key simply overwrites the earlier value.
            apiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiId", "api_id", reader)
            mask = mask and (1 shl 0).inv()
        }
        1 -> {
            password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                "password", reader)
            mask = mask and (1 shl 1).inv()
        }
        2 -> {
            apiHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiHash", "api_hash",
                reader)
            mask = mask and (1 shl 2).inv()
        }
        3 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
            mask = mask and (1 shl 3).inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all clear, so every field was read and the casts below
    // cannot see null. For example, a body with only api_id and email clears bits 0 and 3, which
    // leaves 0xfffffff6, so the reflective path defaults password and apiHash.
    return if (mask == 0xfffffff0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        LoginWithEmailRequest(
            apiId = apiId as String,
            password = password as String,
            apiHash = apiHash as String,
            email = email as String
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<LoginWithEmailRequest> = this.constructorRef ?:
            LoginWithEmailRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The arguments follow the lookup order: the four fields, then the mask that tells the
        // constructor which fields to replace with defaults, then null for the marker parameter.
        localConstructor.newInstance(
            apiId,
            password,
            apiHash,
            email,
            mask,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginWithEmailRequest?) {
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
    writer.endObject()
  }
}
