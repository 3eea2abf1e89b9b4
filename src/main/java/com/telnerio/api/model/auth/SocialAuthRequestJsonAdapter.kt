/*
 * Converts SocialAuthRequest to and from a JSON object for Moshi. fromJson reads known keys in any
 * order and records each one seen in a bit mask. It then builds the object either directly or
 * through the reflective defaults constructor, so absent keys take their Kotlin defaults. toJson
 * writes all four keys.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialAuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SocialAuthRequest>() {
  /**
   * Key order fixes the indices selectName returns: 0 token, 1 provider, 2 JwtToken, 3 platform.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "provider", "JwtToken",
      "platform")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Caches the reflective defaults constructor; volatile so a lookup stored by one thread is seen
   * by others, though two threads may both look it up before either stores it.
   */
  @Volatile
  private var constructorRef: Constructor<SocialAuthRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SocialAuthRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): SocialAuthRequest {
    var token: String? = null
    var provider: String? = null
    var jwtToken: String? = null
    var platform: String? = null
    // All bits start set and reading a key clears its bit, so any set bit among the low four marks
    // a parameter that still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // provider
          provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
              "provider", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // JwtToken
          jwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwtToken",
              "JwtToken", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // platform
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when all four low bits are cleared. Example: {token, platform} leaves
    // 0xfffffff6 with bits 1 and 2 set, so provider and jwtToken take defaults on the reflective
    // path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SocialAuthRequest(
          token = token!!,
          provider = provider!!,
          jwtToken = jwtToken!!,
          platform = platform!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SocialAuthRequest> = this.constructorRef ?:
          SocialAuthRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent fields are passed as null, and the mask tells the constructor which of them to
      // replace; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          token,
          provider,
          jwtToken,
          platform,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SocialAuthRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, defaults included, in the same order as options.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("JwtToken")
    stringAdapter.toJson(writer, value_.jwtToken)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
