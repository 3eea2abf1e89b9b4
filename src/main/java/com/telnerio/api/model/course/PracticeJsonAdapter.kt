/*
 * Reads and writes Practice as a JSON object whose keys attempted_question and total_question each
 * hold an integer. fromJson puts each recognised key into a nullable local and skips any other
 * key. It builds Practice only after the object closes, so the keys may come in any order. A JSON
 * null or an absent key both throw. toJson writes both keys in a fixed order through the same Int
 * adapter.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PracticeJsonAdapter(moshi: Moshi) : JsonAdapter<Practice>() {

  /**
   * selectName returns the position of a key in this list, so the when branches rely on this
   * order: attempted_question gives 0 and total_question gives 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attempted_question",
      "total_question")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "attemptedQuestion")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(Practice)") }

  override fun fromJson(reader: JsonReader): Practice {
    var attemptedQuestion: Int? = null
    var totalQuestion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attemptedQuestion = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attemptedQuestion", "attempted_question", reader)

        1 -> totalQuestion = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalQuestion", "total_question", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value. A key that is missing raises an error naming
    // both the Kotlin property and its JSON key.
    return Practice(
        attemptedQuestion = attemptedQuestion ?: throw
            Util.missingProperty("attemptedQuestion", "attempted_question", reader),
        totalQuestion = totalQuestion ?: throw Util.missingProperty("totalQuestion",
            "total_question", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Practice?) {
    // Null is refused rather than written as JSON null, so callers that need null go through
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempted_question")
    intAdapter.toJson(writer, value_.attemptedQuestion)
    writer.name("total_question")
    intAdapter.toJson(writer, value_.totalQuestion)
    writer.endObject()
  }
}
