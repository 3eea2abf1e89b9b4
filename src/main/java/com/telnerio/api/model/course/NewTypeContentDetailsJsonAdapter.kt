/*
 * Converts NewTypeContentDetails to and from a JSON object with eight required keys through Moshi.
 * fromJson walks the object once and matches each key against options by index. It passes each
 * value to one of three shared adapters taken from the Moshi instance, and it skips unknown keys.
 * toJson writes the same eight keys in a fixed order. Every key must be present and non-null when
 * reading.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewTypeContentDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewTypeContentDetails>() {
  /**
   * selectName returns a position in this list, so this order must match the numbered branches in
   * fromJson; moving a name without renumbering sends values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "year", "code", "set",
      "snapshot", "answer_snapshot", "is_solution_available", "has_subscription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "year")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_solution_available")

  /**
   * The capacity is the exact length: 21 characters of prefix, 21 of type name and one parenthesis
   * make 43.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NewTypeContentDetails").append(')') }

  override fun fromJson(reader: JsonReader): NewTypeContentDetails {
    // Each property starts as null so the code after the loop can tell an absent key from a seen
    // one; a repeated key overwrites the earlier value, so the last one wins.
    var name: String? = null
    var year: Int? = null
    var code: String? = null
    var set_: String? = null
    var snapshot: String? = null
    var answer_snapshot: String? = null
    var is_solution_available: Boolean? = null
    var has_subscription: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here, at that key's path, rather than at the
        // missing-key check after the loop.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        3 -> set_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set",
            reader)
        4 -> snapshot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snapshot",
            "snapshot", reader)
        5 -> answer_snapshot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "answer_snapshot", "answer_snapshot", reader)
        6 -> is_solution_available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "is_solution_available", "is_solution_available", reader)
        7 -> has_subscription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "has_subscription", "has_subscription", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 selectName has not consumed the name, so both the name and its value are skipped
          // before the next hasNext call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, and the error names both the
    // property and the JSON key.
    return NewTypeContentDetails(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        set = set_ ?: throw Util.missingProperty("set_", "set", reader),
        snapshot = snapshot ?: throw Util.missingProperty("snapshot", "snapshot", reader),
        answer_snapshot = answer_snapshot ?: throw Util.missingProperty("answer_snapshot",
            "answer_snapshot", reader),
        is_solution_available = is_solution_available ?: throw
            Util.missingProperty("is_solution_available", "is_solution_available", reader),
        has_subscription = has_subscription ?: throw Util.missingProperty("has_subscription",
            "has_subscription", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewTypeContentDetails?) {
    // A null value is rejected rather than written; a caller that needs to write a nullable value
    // wraps this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("set")
    stringAdapter.toJson(writer, value_.set)
    writer.name("snapshot")
    stringAdapter.toJson(writer, value_.snapshot)
    writer.name("answer_snapshot")
    stringAdapter.toJson(writer, value_.answer_snapshot)
    writer.name("is_solution_available")
    booleanAdapter.toJson(writer, value_.is_solution_available)
    writer.name("has_subscription")
    booleanAdapter.toJson(writer, value_.has_subscription)
    writer.endObject()
  }
}
