/*
 * Reads and writes AlternateSolutionsData as a JSON object with keys id and solution. fromJson
 * collects both into nullable locals while skipping unknown keys, then throws if either is absent.
 * toJson writes both keys in a fixed order.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternateSolutionsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlternateSolutionsData>() {
  /**
   * selectName returns 0 for id and 1 for solution, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "solution")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "solution")

  /**
   * Capacity 44 is 21 prefix characters, 22 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AlternateSolutionsData").append(')') }

  override fun fromJson(reader: JsonReader): AlternateSolutionsData {
    var id: Int? = null
    var solution: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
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
    // An object lacking solution, such as {"id":4}, reaches this point and fails with
    // missingProperty for solution.
    return AlternateSolutionsData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlternateSolutionsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("solution")
    stringAdapter.toJson(writer, value_.solution)
    writer.endObject()
  }
}
