/*
 * Converts PreviousYearQuestion to and from a JSON object with six keys. fromJson walks the object
 * once and stores each matched key in a nullable local. It discards unknown keys together with
 * their values, then builds the record after endObject, so key order in the input does not matter.
 * A JSON null for any key throws at once, while an absent key throws only when the object ends.
 * toJson writes the six keys in declaration order. It shares one String adapter for the five text
 * fields and one Int adapter for year.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviousYearQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<PreviousYearQuestion>() {

  /**
   * selectName returns the position of a key in this list, so branches 0 to 5 depend on this
   * order; for example, "year" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name", "year", "code",
      "set", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "year")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(PreviousYearQuestion)") }

  override fun fromJson(reader: JsonReader): PreviousYearQuestion {
    var uuid: String? = null
    var name: String? = null
    var year: Int? = null
    var code: String? = null
    var set: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        2 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        3 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        // Error messages for this key name the property as "set_" next to the JSON key "set".
        4 -> set = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set", reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes any nested object or array under an unknown key, which keeps
          // the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreviousYearQuestion(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        set = set ?: throw Util.missingProperty("set_", "set", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreviousYearQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("set")
    stringAdapter.toJson(writer, value_.set)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
