/*
 * Reads and writes Upcoming as a JSON object with a single "results" key, using a Moshi adapter
 * for a list of ResultsItem. It needs no default mask or reflection, because the only property has
 * no default and accepts null.
 */
package com.telnerio.api.model.testseries.testpaper.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpcomingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Upcoming>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val nullableListOfResultsItemAdapter: JsonAdapter<List<ResultsItem?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ResultsItem::class.java), emptySet(), "results")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Upcoming").append(')')
    }

  override fun fromJson(reader: JsonReader): Upcoming {
    var results: List<ResultsItem?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key leaves results null. A repeated key keeps the last value read.
        0 -> results = nullableListOfResultsItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key and its whole value are skipped so that extra fields do not fail
          // decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Upcoming(
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value_: Upcoming?) {
    // Null objects are refused here, so callers needing them must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfResultsItemAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
