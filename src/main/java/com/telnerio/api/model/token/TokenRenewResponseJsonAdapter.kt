/*
 * Converts TokenRenewResponse, a wrapper around a single Data under the key data, to and from
 * JSON. It hands the nested object to the Data adapter taken from Moshi, and on reading it skips
 * any other keys.
 */
package com.telnerio.api.model.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenRenewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenRenewResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TokenRenewResponse").append(')') }

  override fun fromJson(reader: JsonReader): TokenRenewResponse {
    var data: Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for data fails here; a missing key is caught only after the object
        // closes.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenRenewResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes the single key data and lets the Data adapter write the nested fields.
   */
  override fun toJson(writer: JsonWriter, value: TokenRenewResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
