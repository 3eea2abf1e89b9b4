/*
 * Converts OptionsData to and from a JSON object with four required keys, with one string adapter
 * shared by explanation and option. fromJson fills four nullable locals in one pass over the
 * object. It builds the result only if every key was seen with a non-null value. toJson writes the
 * keys in a fixed order under their JSON names.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionsDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OptionsData>() {
  /**
   * The branches numbered 0 to 3 in fromJson follow this order, so adding or reordering names
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("explanation", "id", "is_correct",
      "option")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "explanation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCorrect")

  /**
   * 33 is the exact length: 21 for the prefix, 11 for the type name and one for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OptionsData").append(')') }

  override fun fromJson(reader: JsonReader): OptionsData {
    var explanation: String? = null
    var id: Int? = null
    var isCorrect: Boolean? = null
    var option: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> explanation = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("explanation", "explanation", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error gives the Kotlin name isCorrect together with the JSON key is_correct, so both
        // spellings appear in the message.
        2 -> isCorrect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCorrect",
            "is_correct", reader)
        3 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option", "option",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the unmatched name has not been consumed, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run after endObject, so the whole object has been read before any of
    // these errors is thrown.
    return OptionsData(
        explanation = explanation ?: throw Util.missingProperty("explanation", "explanation",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isCorrect = isCorrect ?: throw Util.missingProperty("isCorrect", "is_correct", reader),
        option = option ?: throw Util.missingProperty("option", "option", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OptionsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("explanation")
    stringAdapter.toJson(writer, value_.explanation)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_correct")
    booleanAdapter.toJson(writer, value_.isCorrect)
    writer.name("option")
    stringAdapter.toJson(writer, value_.option)
    writer.endObject()
  }
}
