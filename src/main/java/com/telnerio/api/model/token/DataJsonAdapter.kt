/*
 * Converts Data to and from a JSON object, using one adapter per field type taken from the Moshi
 * instance at construction. Reading matches each name against a fixed options table and fills
 * local variables. Data is built only after the closing brace, so the two keys may come in any
 * order. Writing emits expires_at and then token.
 */
package com.telnerio.api.model.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expires_at",
      "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  override fun fromJson(reader: JsonReader): Data {
    var expiresAt: Int? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns an index into options: 0 for expires_at, 1 for token, or -1 for any
      // other name, whose value is skipped.
      when (reader.selectName(options)) {
        0 -> expiresAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
            "expires_at", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object arrives here still null and fails with a missing-property
    // error, while an explicit JSON null already failed inside the loop.
    return Data(
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expires_at")
    intAdapter.toJson(writer, value.expiresAt)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
