/*
 * Converts between JSON and EmailSignupResponse, whose only key, data, is parsed by the adapter
 * Moshi supplies for Data, while any other key is skipped.
 */
package com.telnerio.api.model.auth.email.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailSignupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailSignupResponse>() {
  /**
   * With a single entry, selectName returns 0 for data and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EmailSignupResponse").append(')') }

  override fun fromJson(reader: JsonReader): EmailSignupResponse {
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for data throws here, while a key that never appears is caught after
          // the loop by missingProperty.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    return EmailSignupResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes one object with the single data key and leaves its contents to dataAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: EmailSignupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
