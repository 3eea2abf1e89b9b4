/*
 * Reads and writes Practice as a JSON object through one shared String adapter. fromJson skips
 * unknown keys and fails on a JSON null value, and after the object closes it fails if either key
 * never appeared. toJson writes both keys in a fixed order.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PracticeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Practice>() {
  /**
   * Index 0 is attempted_question and 1 is total_question, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attempted_question",
      "total_question")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attempted_question")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Practice").append(')') }

  override fun fromJson(reader: JsonReader): Practice {
    var attempted_question: String? = null
    var total_question: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> attempted_question = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attempted_question", "attempted_question", reader)
        1 -> total_question = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("total_question", "total_question", reader)
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject, so the error names the first absent
    // property.
    return Practice(
        attempted_question = attempted_question ?: throw
            Util.missingProperty("attempted_question", "attempted_question", reader),
        total_question = total_question ?: throw
            Util.missingProperty("total_question", "total_question", reader)
    )
  }

  /**
   * Null input throws; callers that need nullable output must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Practice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempted_question")
    stringAdapter.toJson(writer, value_.attempted_question)
    writer.name("total_question")
    stringAdapter.toJson(writer, value_.total_question)
    writer.endObject()
  }
}
