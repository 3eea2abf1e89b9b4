package com.telnerio.api.model.contact_us

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmailJsonAdapter(moshi: Moshi) : JsonAdapter<Email>() {

  /**
   * Index 0 is "email" and index 1 is "default_subject". Both are read through the same nullable
   * String adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "default_subject")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "emailId")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Email").append(')')
  }

  override fun fromJson(reader: JsonReader): Email {
    reader.beginObject()
    var emailId: String? = null
    var subject: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailId = nullableStringAdapter.fromJson(reader)
        1 -> subject = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value to be read as the next key.
          reader.skipValue()
        }
      }
    }
    // No key is required here. Absent or null keys leave the field null, and a repeated key keeps
    // its last value.
    reader.endObject()
    return Email(
      emailId = emailId,
      subject = subject
    )
  }

  override fun toJson(writer: JsonWriter, `value`: Email?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.emailId)
    writer.name("default_subject")
    nullableStringAdapter.toJson(writer, value.subject)
    writer.endObject()
  }
}
