/*
 * Reads and writes NumSolutionsData as a JSON object with the keys explanation, id and solution,
 * using adapters obtained from the Moshi instance. Only explanation is optional. It uses a
 * nullable string adapter and goes to the constructor unchecked, so a missing key and an explicit
 * null both give null.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NumSolutionsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NumSolutionsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("explanation", "id", "solution")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "explanation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "solution")

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the type name and one for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NumSolutionsData").append(')') }

  override fun fromJson(reader: JsonReader): NumSolutionsData {
    var explanation: String? = null
    var id: Int? = null
    var solution: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike id and solution, there is no null check here, because the property accepts null.
        0 -> explanation = nullableStringAdapter.fromJson(reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> solution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
            "solution", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the unmatched name is still pending, so it is skipped along with its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NumSolutionsData(
        explanation = explanation,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NumSolutionsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("explanation")
    // A null explanation goes to the nullable adapter, and the writer's serializeNulls setting
    // decides whether the key appears with a null.
    nullableStringAdapter.toJson(writer, value_.explanation)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("solution")
    stringAdapter.toJson(writer, value_.solution)
    writer.endObject()
  }
}
