/*
 * Converts a Profile to and from a JSON object with snake_case keys, using value adapters taken
 * once from the given Moshi. fromJson gathers each known key into a local and skips unknown keys.
 * It builds the Profile only after endObject, so a missing required field is reported after the
 * whole object is read. toJson writes all five keys in a fixed order.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  /**
   * selectName returns the index of the matched key in this list, so this order must stay aligned
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
      "user_class_category", "user_type", "newsletter_subscribed")

  /**
   * One String adapter serves first_name, last_name and user_type, and all three reject JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "firstName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "userClassCategory")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "newsletterSubscribed")

  override fun toString(): String = "GeneratedJsonAdapter(Profile)"

  override fun fromJson(reader: JsonReader): Profile {
    var firstName: String? = null
    var lastName: String? = null
    var userClassCategory: Int? = null
    var userType: String? = null
    var newsletterSubscribed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required string that is present but null fails here, while an absent one fails later
        // in the constructor call.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "first_name", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "last_name", reader)
        2 -> userClassCategory = nullableIntAdapter.fromJson(reader)
        3 -> userType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userType", "user_type", reader)
        // The nullable fields accept JSON null and stay null if their key never appears; a
        // repeated key keeps its last value.
        4 -> newsletterSubscribed = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis throws make first_name, last_name and user_type mandatory; for example,
    // {"first_name":"A","last_name":"B"} fails on userType.
    return Profile(
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
        newsletterSubscribed = newsletterSubscribed,
        userClassCategory = userClassCategory
    )
  }

  override fun toJson(writer: JsonWriter, value_: Profile?) {
    // A null Profile is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("user_class_category")
    nullableIntAdapter.toJson(writer, value_.userClassCategory)
    writer.name("user_type")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("newsletter_subscribed")
    nullableBooleanAdapter.toJson(writer, value_.newsletterSubscribed)
    writer.endObject()
  }
}
