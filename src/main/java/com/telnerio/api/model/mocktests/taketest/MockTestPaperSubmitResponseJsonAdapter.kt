/*
 * Converts MockTestPaperSubmitResponse to and from JSON with Moshi. fromJson skips every key but
 * msg and requires msg to be present and non-null, while toJson writes msg alone.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MockTestPaperSubmitResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MockTestPaperSubmitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  /**
   * The capacity of 49 is exact: 21 prefix characters, 27 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MockTestPaperSubmitResponse").append(')') }

  override fun fromJson(reader: JsonReader): MockTestPaperSubmitResponse {
    var msg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for msg and -1 for anything else; a repeated msg keeps its last value.
      when (reader.selectName(options)) {
        0 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means msg never appeared, since a JSON null already threw in the loop.
    return MockTestPaperSubmitResponse(
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MockTestPaperSubmitResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }
}
