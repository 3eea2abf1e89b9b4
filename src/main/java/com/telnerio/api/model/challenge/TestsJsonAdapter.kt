/*
 * Converts Tests to and from JSON, reading the results list, the count and two nullable strings
 * through adapters looked up from Moshi at construction. fromJson stores each value in a nullable
 * local while looping over the keys, then builds Tests once the object ends. results and count are
 * required: a JSON null fails at once through unexpectedNull, and a missing key fails through
 * missingProperty. previous and next accept both null and absence.
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TestsJsonAdapter(moshi: Moshi) : JsonAdapter<Tests>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "count", "previous",
      "next")

  /**
   * Element parsing goes to the adapter Moshi supplies for ChallengeResult, and any exception it
   * throws propagates out of the whole Tests parse.
   */
  private val listOfChallengeResultAdapter: JsonAdapter<List<ChallengeResult>> =
      moshi.adapter<List<ChallengeResult>>(Types.newParameterizedType(List::class.java,
      ChallengeResult::class.java), emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "previous")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Tests").append(')') }

  override fun fromJson(reader: JsonReader): Tests {
    var result: List<ChallengeResult>? = null
    var count: Int? = null
    var previous: String? = null
    var next: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = listOfChallengeResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "results", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        // Unlike results and count, a null here is kept, and next reuses this same adapter.
        2 -> previous = stringAdapter.fromJson(reader)
        3 -> next = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"results":[],"previous":null} yields an empty list and a null previous, then
    // throws the missingProperty error for count because that key never appeared.
    return Tests(
        result = result ?: throw Util.missingProperty("result", "results", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        previous = previous,
        next = next
    )
  }

  override fun toJson(writer: JsonWriter, value: Tests?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfChallengeResultAdapter.toJson(writer, value.result)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("previous")
    stringAdapter.toJson(writer, value.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value.next)
    writer.endObject()
  }
}
