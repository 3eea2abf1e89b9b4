/*
 * Converts TokenRenewRequest to and from JSON and accepts null for all four fields. While reading,
 * it records in a bit mask which of the two defaulted fields appeared. If both appeared it calls
 * the primary constructor directly. Otherwise it calls the Kotlin default-arguments constructor,
 * found by reflection and cached in constructorRef.
 */
package com.telnerio.api.model.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenRenewRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenRenewRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user_id", "api_id",
      "api_hash")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  /**
   * Set the first time the reflective path runs and reused after that; it is volatile so other
   * threads can see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<TokenRenewRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TokenRenewRequest").append(')') }

  override fun fromJson(reader: JsonReader): TokenRenewRequest {
    var token: String? = null
    var userId: Int? = null
    var apiId: String? = null
    var apiHash: String? = null
    // Starts with every bit set. Bit 2 is cleared when api_id is read and bit 3 when api_hash is
    // read, matching their places as the third and fourth constructor parameters.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> userId = nullableIntAdapter.fromJson(reader)
        2 -> {
          apiId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // instead of the empty-string default.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          apiHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only with both bits cleared does the mask equal 0xFFFFFFF3. If just api_id is present, mask0
    // is 0xFFFFFFFB, so the else branch runs and apiHash gets its default.
    return if (mask0 == 0xFFFFFFF3.toInt()) {
      // All parameters with defaults are present.
      TokenRenewRequest(
          token = token,
          userId = userId,
          apiId = apiId,
          apiHash = apiHash
      )
    } else {
      // We have to use the constructor, either because some parameters don't have defaults,
      // or because the defaults are non-constant expressions.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          TokenRenewRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          token,
          userId,
          apiId,
          apiHash,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TokenRenewRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value.userId)
    writer.name("api_id")
    nullableStringAdapter.toJson(writer, value.apiId)
    writer.name("api_hash")
    nullableStringAdapter.toJson(writer, value.apiHash)
    writer.endObject()
  }
}
