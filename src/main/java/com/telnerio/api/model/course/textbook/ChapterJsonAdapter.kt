/*
 * Converts Chapter to and from a two-key JSON object. fromJson fills nullable locals for name and
 * uuid and ignores other keys. It builds the Chapter only once both were seen and non-null. toJson
 * writes name, then uuid.
 */
package com.telnerio.api.model.course.textbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChapterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Chapter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "uuid")

  /**
   * Both fields are strings, so this single adapter reads and writes both name and uuid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 29 is the 21-character prefix plus 7 for Chapter and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Chapter").append(')') }

  override fun fromJson(reader: JsonReader): Chapter {
    var name: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // Because both branches share an adapter, only the option index keeps the two values
        // apart.
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Chapter(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Chapter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
