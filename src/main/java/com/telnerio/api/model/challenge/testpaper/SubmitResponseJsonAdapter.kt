package com.telnerio.api.model.challenge.testpaper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitResponse>() {

  /**
   * selectName returns each key's position in this list, so "msg" is index 0. The when branches
   * below must match this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SubmitResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SubmitResponse {
    reader.beginObject()
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing "msg" leaves message null, and so does an explicit null. Neither case fails
        // decoding.
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitResponse(
      message = message
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SubmitResponse?) {
    // A null SubmitResponse can't be written directly. Wrapping with nullSafe() writes JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
