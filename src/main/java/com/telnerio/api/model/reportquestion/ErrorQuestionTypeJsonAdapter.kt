/*
 * Converts ErrorQuestionType to and from a JSON object with the keys id and error_type. fromJson
 * walks the object's names, matches each against the options table, stores values in local
 * nullable variables and builds the object only after endObject. toJson writes both keys in a
 * fixed order. Both fields are required, so an explicit null or an absent key raises an exception.
 */
package com.telnerio.api.model.reportquestion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorQuestionTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorQuestionType>() {
  /**
   * Index order here must match the when branches below: 0 is id and 1 is error_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "error_type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "errorType")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorQuestionType)"

  override fun fromJson(reader: JsonReader): ErrorQuestionType {
    var id: Int? = null
    var errorType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> errorType =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorType", "error_type",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object has been consumed.
    return ErrorQuestionType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        errorType = errorType ?: throw Util.missingProperty("errorType", "error_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorQuestionType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("error_type")
    stringAdapter.toJson(writer, value_.errorType)
    writer.endObject()
  }
}
