/*
 * Converts between a JSON object and a DataList with Moshi, mapping snake_case keys such as
 * has_paid and is_published to the Kotlin properties. fromJson reads keys in any order into local
 * nullable holders and builds the DataList only after the whole object is consumed, so required
 * values are checked once, at the end. toJson writes all eight keys in one fixed order. The
 * per-type adapters are resolved once from the Moshi instance when the adapter is built, and each
 * is shared by every property of its type.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataList>() {
  /**
   * The position of each key here is the index selectName returns, so "id" yields 3 and picks the
   * id branch below. A new key must be added here with a when branch of the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attempts", "has_attempted",
      "has_paid", "id", "instruction", "is_paid", "is_published", "name")

  private val nullableListOfAttemptAdapter: JsonAdapter<List<Attempt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attempt::class.java), emptySet(),
      "attempts")

  /**
   * This one adapter serves all four Boolean properties; the label passed last is only the first
   * property that uses it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasAttempted")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "instruction")

  override fun toString(): String = "GeneratedJsonAdapter(DataList)"

  /**
   * A key that appears twice overwrites its holder, so the last value wins. A key that is present
   * with a null value is rejected at once through unexpectedNull. A required key that is absent is
   * reported through missingProperty only when the result is built.
   */
  override fun fromJson(reader: JsonReader): DataList? {
    var attempts: List<Attempt>? = null
    var hasAttempted: Boolean? = null
    var hasPaid: Boolean? = null
    var id: Int? = null
    var instruction: String? = null
    var isPaid: Boolean? = null
    var isPublished: Boolean? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // attempts is the one property allowed to be null, so a JSON null and an absent key both
        // leave it null without an error.
        0 -> attempts = nullableListOfAttemptAdapter.fromJson(reader)
        1 -> hasAttempted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasAttempted", "has_attempted", reader)
        2 -> hasPaid = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasPaid", "has_paid", reader)
        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> instruction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("instruction", "instruction", reader)
        5 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
            "is_paid", reader)
        6 -> isPublished = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPublished", "is_published", reader)
        7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would land on that value
          // instead of on a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with every key except is_published gets through the loop with isPublished
    // still null, so building the result throws missingProperty for isPublished/is_published.
    return DataList(
        attempts = attempts,
        hasAttempted = hasAttempted ?: throw Util.missingProperty("hasAttempted", "has_attempted",
            reader),
        hasPaid = hasPaid ?: throw Util.missingProperty("hasPaid", "has_paid", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        instruction = instruction ?: throw Util.missingProperty("instruction", "instruction",
            reader),
        isPaid = isPaid ?: throw Util.missingProperty("isPaid", "is_paid", reader),
        isPublished = isPublished ?: throw Util.missingProperty("isPublished", "is_published",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataList?) {
    // A null DataList throws instead of writing JSON null; as the message says, callers that need
    // null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempts")
    // attempts may be null and is handed to the list adapter as it is.
    nullableListOfAttemptAdapter.toJson(writer, value_.attempts)
    writer.name("has_attempted")
    booleanAdapter.toJson(writer, value_.hasAttempted)
    writer.name("has_paid")
    booleanAdapter.toJson(writer, value_.hasPaid)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("instruction")
    stringAdapter.toJson(writer, value_.instruction)
    writer.name("is_paid")
    booleanAdapter.toJson(writer, value_.isPaid)
    writer.name("is_published")
    booleanAdapter.toJson(writer, value_.isPublished)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
