/*
 * Converts Data to and from a JSON object with Moshi. fromJson matches each key to an index, hands
 * the value to a type-specific adapter, and records in a bitmask which defaulted parameters were
 * present. When all of them were present it builds Data directly; otherwise it goes through
 * Kotlin's synthetic defaults constructor, which it looks up once and caches. toJson writes all
 * eleven keys in a fixed order.
 */
package com.telnerio.api.model.auth.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * The order of these names fixes the indices that selectName returns, so the when branches and
   * mask bits in fromJson depend on it and must change together with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_type", "expires_at",
      "user_class_category", "user_id", "last_name", "user_class", "first_name", "email",
      "show_referral_screen", "token", "newsletter_subscribed")

  /**
   * Each adapter is resolved once, when this adapter is built; the trailing string is the property
   * name Moshi uses in lookup error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expiresAt")

  /**
   * Uses the boxed Integer type so that a JSON null can come through as null, unlike intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userClassCategory")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showReferralScreen")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "newsletterSubscribed")

  /**
   * Caches the reflective constructor after its first lookup; concurrent first calls may each look
   * it up, and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Data)"

override fun fromJson(reader: JsonReader): Data  {
    var userType: String? = null
    var expiresAt: Int = 0
    var userClassCategory: Int? = null
    var userId: Int = 0
    var lastName: String? = null
    var userClass: String? = null
    var firstName: String? = null
    var email: String? = null
    var showReferralScreen: Boolean = false
    var token: String? = null
    var newsletterSubscribed: Boolean? = null
    // Every bit starts set, and bits 0 to 9 are cleared as their keys are read, so a bit that is
    // still set means that parameter keeps its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null yields null rather than the declared default, because the bit
            // is still cleared.
            userType = nullableStringAdapter.fromJson(reader)
            mask = mask and 1.inv()
        }
        // A null result for this non-null Int throws unexpectedNull, which names both the property
        // and the JSON key; the same holds for the other non-null fields.
        1 -> {
            //IT NEVER SHOULD BE NULL
            expiresAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
                "expires_at", reader)
            mask = mask and 0x2.inv()
        }
        2 -> {
            // An absent key leaves the default of -1, while an explicit null stores null.
            userClassCategory = nullableIntAdapter.fromJson(reader)
            mask = mask and 0x4.inv()
        }
        3 -> {
            //IT NEVER SHOULD BE NULL
            userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                reader)
            mask = mask and 0x8.inv()
        }
        4 -> {
            lastName = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x10.inv()
        }
        5 -> {
            userClass = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x20.inv()
        }
        6 -> {
            firstName = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x40.inv()
        }
        7 -> {
            //IT NEVER SHOULD BE NULL
            email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                reader)
            mask = mask and 0x80.inv()
        }
        8 -> {
            //IT NEVER SHOULD BE NULL
            showReferralScreen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showReferralScreen", "show_referral_screen",
                reader)
            mask = mask and 0x100.inv()
        }
        9 -> {
            //IT NEVER SHOULD BE NULL
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
            mask = mask and 0x200.inv()
        }
        10 -> {
            // No mask bit is cleared because this parameter has no default, so an absent key
            // passes null on either path.
            newsletterSubscribed = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A repeated known key simply overwrites the earlier value; its bit is already cleared.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, meaning all ten defaulted keys were read; if
    // only user_class is missing, for example, 0x20 stays set and the reflection path is taken. On
    // this path email and token were read and checked, so their !! cannot throw.
    if (mask == 0xfffffc00.toInt()) {
      // Every parameter with a default was read: no need for reflection
      return Data(
        userType = userType,
        expiresAt = expiresAt,
        userClassCategory = userClassCategory,
        userId = userId,
        lastName = lastName,
        userClass = userClass,
        firstName = firstName,
        email = email!!,
        showReferralScreen = showReferralScreen,
        token = token!!,
        newsletterSubscribed = newsletterSubscribed
      )
    }
    // Reflection fallback so the defaults constructor fills in the missing values
    val localConstructor: Constructor<Data> = this.constructorRef ?:
        Data::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments must follow the looked-up signature exactly; an email or token that is still
    // null is replaced by its default because its mask bit is set.
    return localConstructor.newInstance(
      userType,
      expiresAt,
      userClassCategory,
      userId,
      lastName,
      userClass,
      firstName,
      email,
      showReferralScreen,
      token,
      newsletterSubscribed,
      mask,  // Bitmask of parameters left at their defaults
      /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in the same order as options; JsonWriter drops null values unless
    // serializeNulls is enabled.
    writer.beginObject()
    writer.name("user_type")
    nullableStringAdapter.toJson(writer, value_.userType)
    writer.name("expires_at")
    intAdapter.toJson(writer, value_.expiresAt)
    writer.name("user_class_category")
    nullableIntAdapter.toJson(writer, value_.userClassCategory)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("user_class")
    nullableStringAdapter.toJson(writer, value_.userClass)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("show_referral_screen")
    booleanAdapter.toJson(writer, value_.showReferralScreen)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("newsletter_subscribed")
    nullableBooleanAdapter.toJson(writer, value_.newsletterSubscribed)
    writer.endObject()
  }
}
