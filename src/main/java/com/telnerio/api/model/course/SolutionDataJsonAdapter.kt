/*
 * Reads and writes SolutionData as a two-key JSON object with Moshi, and fromJson and toJson share
 * the options table and the child adapters. Both keys are required, so a missing key or a JSON
 * null ends in an exception. Unknown keys are skipped.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SolutionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SolutionData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "solution")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "solution")

  /**
   * Capacity 34 is 21 prefix characters plus 12 for SolutionData plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SolutionData").append(')') }

  override fun fromJson(reader: JsonReader): SolutionData {
    var id: Int? = null
    var solution: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> solution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
            "solution", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":3,"solution":"x","note":1} the loop skips note and this returns SolutionData(3,
    // "x"); leaving out solution instead throws here.
    return SolutionData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SolutionData?) {
    // Null is refused; wrap this adapter with nullSafe() to write it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("solution")
    stringAdapter.toJson(writer, value.solution)
    writer.endObject()
  }
}
