package com.telnerio.api.model.contact_us

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactUSJsonAdapter(moshi: Moshi) : JsonAdapter<ContactUS>() {

  /**
   * selectName returns the key's index in this list: "id" is 0 and "email" is 5. Reordering these
   * keys means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "web_text", "mobile_text",
      "whatsapp", "phone_number", "email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "WebText")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "MobileText")

  private val whatsAppAdapter: JsonAdapter<WhatsApp> = moshi.adapter<WhatsApp>(WhatsApp::class.java,
      emptySet(), "whatsApp")

  private val phoneNumberAdapter: JsonAdapter<PhoneNumber> =
      moshi.adapter<PhoneNumber>(PhoneNumber::class.java, emptySet(), "phone")

  private val emailAdapter: JsonAdapter<Email> = moshi.adapter<Email>(Email::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ContactUS").append(')')
  }

  override fun fromJson(reader: JsonReader): ContactUS {
    reader.beginObject()
    var id: Int? = null
    var WebText: String? = null
    var MobileText: String? = null
    var whatsApp: WhatsApp? = null
    var phone: PhoneNumber? = null
    var email: Email? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails at once, and the error names both the property and
        // the JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> WebText =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("WebText", "web_text", reader)
        // mobile_text is the one key allowed to be null or absent. In both cases MobileText stays
        // null.
        2 -> MobileText = nullableStringAdapter.fromJson(reader)
        3 -> whatsApp =
            whatsAppAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsApp", "whatsapp", reader)
        4 -> phone =
            phoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone_number", reader)
        5 -> email =
            emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name. Otherwise the next selectName would
          // read that value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are only detected here, after the whole object has been read. If a key
    // repeats, its last value wins.
    return ContactUS(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      WebText = WebText ?: throw Util.missingProperty("WebText", "web_text", reader),
      MobileText = MobileText,
      whatsApp = whatsApp ?: throw Util.missingProperty("whatsApp", "whatsapp", reader),
      phone = phone ?: throw Util.missingProperty("phone", "phone_number", reader),
      email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: ContactUS?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("web_text")
    stringAdapter.toJson(writer, value.WebText)
    writer.name("mobile_text")
    nullableStringAdapter.toJson(writer, value.MobileText)
    writer.name("whatsapp")
    whatsAppAdapter.toJson(writer, value.whatsApp)
    writer.name("phone_number")
    phoneNumberAdapter.toJson(writer, value.phone)
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
