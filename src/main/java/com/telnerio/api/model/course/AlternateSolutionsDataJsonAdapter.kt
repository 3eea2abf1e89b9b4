/*
 * Converts AlternateSolutionsData to and from JSON objects with the keys "id" and "solution",
 * passing each value to Moshi's Int and String adapters. fromJson collects the fields in any order
 * into nullable locals and skips unknown keys. It builds the object only after the closing brace.
 * toJson writes both keys in a fixed order.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternateSolutionsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlternateSolutionsData>() {
  /**
   * Index order matters: selectName returns 0 for "id" and 1 for "solution", which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "solution")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "solution")

  override fun toString(): String = "GeneratedJsonAdapter(AlternateSolutionsData)"

  override fun fromJson(reader: JsonReader): AlternateSolutionsData {
    var id: Int? = null
    var solution: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key is caught after endObject; a
        // repeated key keeps its last value.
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
