/*
 * Converts SuggestQuestionResponse to and from JSON with nullable detail and message keys.
 * fromJson leaves a field null when its key is missing or holds null, skips any other key, and
 * never throws for an absent field. toJson writes both keys in a fixed order.
 */
package com.telnerio.api.model.reportquestion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestQuestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestQuestionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "message")

  /**
   * One adapter serves both fields because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "detail")

  override fun toString(): String = "GeneratedJsonAdapter(SuggestQuestionResponse)"

  override fun fromJson(reader: JsonReader): SuggestQuestionResponse {
    var detail: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> detail = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestQuestionResponse(
        detail = detail,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestQuestionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    // For a null value, whether the key is emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.detail)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
