/*
 * Reads and writes VerifyMobileResponse as a JSON object with a single "msg" key through Moshi.
 * Unlike the request adapter, the message is nullable. A missing key or an explicit null therefore
 * leaves message null instead of throwing. Unknown keys are skipped together with their values.
 */
package com.telnerio.api.model.auth.phonenumber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyMobileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyMobileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VerifyMobileResponse").append(')') }

  override fun fromJson(reader: JsonReader): VerifyMobileResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is stored as it is, and a repeated "msg" key keeps the last value read.
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyMobileResponse(
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyMobileResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
