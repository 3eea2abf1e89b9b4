/*
 * Converts LeadResult to and from JSON with one shared string adapter for all three keys. fromJson
 * collects the values in nullable locals, then requires each one. A key present with a JSON null
 * fails at once through unexpectedNull, while a key still absent when the object ends fails
 * through missingProperty. Unknown keys are skipped.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeadResultJsonAdapter(moshi: Moshi) : JsonAdapter<LeadResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_name", "time_taken",
      "score")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userName")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LeadResult").append(')') }

  override fun fromJson(reader: JsonReader): LeadResult {
    var userName: String? = null
    var timeTaken: String? = null
    var score: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "user_name", reader)
        1 -> timeTaken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken",
            "time_taken", reader)
        2 -> score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so hasNext
          // and selectName stay aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"user_name":"a","score":"5"} sets two locals and leaves timeTaken null, so
    // this throws the missingProperty error naming timeTaken and time_taken.
    return LeadResult(
        userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
        timeTaken = timeTaken ?: throw Util.missingProperty("timeTaken", "time_taken", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeadResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value.userName)
    writer.name("time_taken")
    stringAdapter.toJson(writer, value.timeTaken)
    writer.name("score")
    stringAdapter.toJson(writer, value.score)
    writer.endObject()
  }
}
