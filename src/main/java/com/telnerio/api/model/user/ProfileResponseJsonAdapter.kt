/*
 * Reads and writes ProfileResponse JSON, where absent keys must fall back to the data class
 * defaults. fromJson records which defaulted fields were seen in a bitmask. If all of them were
 * present it calls the ordinary constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection once and cached, so missing fields take their declared defaults. toJson
 * writes all seven keys through the matching adapters.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileResponse>() {
  @Volatile
  private var constructorRef: Constructor<ProfileResponse>? = null

  /**
   * The index of the matched key in this list selects the when branch, so the order must match
   * branches 0 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_class_category", "last_name",
      "user_type_id", "first_name", "user_class_category_name", "newsletter_subscribed",
      "delete_message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "userClassCategory")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lastName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "newsletterSubscribed")

  override fun toString(): String = "GeneratedJsonAdapter(ProfileResponse)"

  override fun fromJson(reader: JsonReader): ProfileResponse {
    // The mask starts with all bits set, and each defaulted field clears its own bit once read:
    // bit 0 is user_class_category, 1 last_name, 2 user_type_id, 3 first_name, 4
    // user_class_category_name and 6 delete_message. Bit 5 is never cleared because
    // newsletterSubscribed has no default.
    var mask0 = -1
    // This primitive placeholder is used only when bit 0 is cleared; while the bit stays set, the
    // defaults constructor substitutes the declared default.
    var userClassCategory: Int = 0
    var lastName: String? = null
    var userTypeId: String? = null
    var firstName: String? = null
    var userClassCategoryName: String? = null
    var newsletterSubscribed: Boolean? = null
    var deleteMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userClassCategory = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userClassCategory", "user_class_category", reader)
          // The bit is cleared only after a non-null read, because a JSON null throws first.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lastName", "last_name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userTypeId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userTypeId", "user_type_id", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("firstName", "first_name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          userClassCategoryName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userClassCategoryName", "user_class_category_name", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // No mask bit changes here, because a null value and an absent key both leave this null,
          // and it is passed unchanged on either path.
          newsletterSubscribed = nullableBooleanAdapter.fromJson(reader)
        }
        6 -> {
          deleteMessage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deleteMessage", "delete_message", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffa0 leaves only bit 5 and bits 7 to 31 set, meaning all six defaulted fields were
    // read, so the !! assertions below hold.
    return if (mask0 == 0xffffffa0.toInt()) {
      ProfileResponse(
          userClassCategory = userClassCategory,
          lastName = lastName!!,
          userTypeId = userTypeId!!,
          firstName = firstName!!,
          userClassCategoryName = userClassCategoryName!!,
          newsletterSubscribed = newsletterSubscribed,
          deleteMessage = deleteMessage!!
      )
    } else {
      // For example, if only last_name is absent, mask0 ends as 0xffffffa2; set bit 1 makes the
      // defaults constructor use "" for lastName and ignore the null passed for it.
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<ProfileResponse> = this.constructorRef ?:
          ProfileResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow declaration order, then the mask, then null for the marker parameter,
      // matching the parameter types looked up above.
      localConstructor.newInstance(
          userClassCategory,
          lastName,
          userTypeId,
          firstName,
          userClassCategoryName,
          newsletterSubscribed,
          deleteMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_class_category")
    intAdapter.toJson(writer, value_.userClassCategory)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("user_type_id")
    stringAdapter.toJson(writer, value_.userTypeId)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("user_class_category_name")
    stringAdapter.toJson(writer, value_.userClassCategoryName)
    writer.name("newsletter_subscribed")
    nullableBooleanAdapter.toJson(writer, value_.newsletterSubscribed)
    writer.name("delete_message")
    stringAdapter.toJson(writer, value_.deleteMessage)
    writer.endObject()
  }
}
