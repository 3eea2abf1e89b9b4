/*
 * Reads and writes Data as JSON with keys email, expires_at, show_referral_screen, token and
 * user_id, using separate String, Int and Boolean adapters from Moshi. fromJson records which keys
 * appeared in a five-bit mask. When any key is missing, it calls Data's defaults-aware constructor
 * through reflection and caches that constructor in constructorRef. toJson writes all five keys in
 * options order.
 */
package com.telnerio.api.model.auth.email.signup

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
public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "expires_at",
      "show_referral_screen", "token", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "expiresAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showReferralScreen")

  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  override fun fromJson(reader: JsonReader): Data {
    var email: String? = null
    // The primitive fields start at 0 and false instead of null because the reflective constructor
    // unboxes them into int and boolean parameters, and a null there would fail even when the mask
    // tells the constructor to use the default.
    var expiresAt: Int? = 0
    var showReferralScreen: Boolean? = false
    var token: String? = null
    var userId: Int? = 0
    // Bit i is cleared when the i-th options key is read, so the five low bits stand for email,
    // expires_at, show_referral_screen, token and user_id in that order.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                reader)
            mask = mask and (1 shl 0).inv()
        }
        1 -> {
            expiresAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
                "expires_at", reader)
            mask = mask and (1 shl 1).inv()
        }
        2 -> {
            showReferralScreen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "showReferralScreen", "show_referral_screen", reader)
            mask = mask and (1 shl 2).inv()
        }
        3 -> {
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
            mask = mask and (1 shl 3).inv()
        }
        4 -> {
            userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                reader)
            mask = mask and (1 shl 4).inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 clear, which means all five keys were read. For example, a body
    // with only token and user_id clears bits 3 and 4 and gives 0xffffffe7, so email becomes "",
    // expiresAt 0 and showReferralScreen false.
    return if (mask == 0xffffffe0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        Data(
            email = email as String,
            expiresAt = expiresAt as Int,
            showReferralScreen = showReferralScreen as Boolean,
            token = token as String,
            userId = userId as Int
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Data> = this.constructorRef ?: kotlin.run {
          // The parameter list must match the defaults constructor exactly: the five property
          // types, an int mask, then the marker class; any mismatch makes getDeclaredConstructor
          // throw NoSuchMethodException.
          Data::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
        }
        // The trailing null fills the marker parameter, and any field whose mask bit is still set
        // is replaced by Data's default.
        localConstructor.newInstance(
            email,
            expiresAt,
            showReferralScreen,
            token,
            userId,
            mask,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("expires_at")
    intAdapter.toJson(writer, value_.expiresAt)
    writer.name("show_referral_screen")
    booleanAdapter.toJson(writer, value_.showReferralScreen)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
