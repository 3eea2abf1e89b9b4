/*
 * Converts TextbookQuestionDetails to and from JSON for Moshi. fromJson walks the object once,
 * storing each recognised value in a nullable local. It builds the instance only after endObject,
 * throwing if count, current_page_name or start_count was absent or null. toJson writes all six
 * keys in declaration order, handing each value to an adapter obtained once in the constructor
 * from the shared Moshi instance.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TextbookQuestionDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextbookQuestionDetails>() {
  /**
   * Key order here fixes the indices selectName returns, 0 for count through 5 for start_count, so
   * the when branches in fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "current_page_name",
      "next", "previous", "results", "start_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPageName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "next")

  private val nullableListOfResultsAdapter: JsonAdapter<List<Results>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Results::class.java), emptySet(),
      "results")

  /**
   * Capacity 45 equals the final text length: 21 for the prefix, 23 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TextbookQuestionDetails").append(')') }

  override fun fromJson(reader: JsonReader): TextbookQuestionDetails {
    var count: Int? = null
    var currentPageName: String? = null
    var next: String? = null
    var previous: String? = null
    var results: List<Results>? = null
    var startCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier local, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> currentPageName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPageName", "current_page_name", reader)
        // These three may be null or absent with no check, so
        // {"count":3,"current_page_name":"p","start_count":1} yields null next, previous and
        // results.
        2 -> next = nullableStringAdapter.fromJson(reader)
        3 -> previous = nullableStringAdapter.fromJson(reader)
        4 -> results = nullableListOfResultsAdapter.fromJson(reader)
        5 -> startCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startCount", "start_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent required key is caught only here, after the whole object is consumed, and fails
    // with missingProperty, whereas an explicit null already failed inside the loop with
    // unexpectedNull.
    return TextbookQuestionDetails(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        currentPageName = currentPageName ?: throw Util.missingProperty("currentPageName",
            "current_page_name", reader),
        next = next,
        previous = previous,
        results = results,
        startCount = startCount ?: throw Util.missingProperty("startCount", "start_count", reader)
    )
  }

  /**
   * Null next, previous and results are passed to the nullable adapter rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: TextbookQuestionDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("current_page_name")
    stringAdapter.toJson(writer, value_.currentPageName)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("results")
    nullableListOfResultsAdapter.toJson(writer, value_.results)
    writer.name("start_count")
    intAdapter.toJson(writer, value_.startCount)
    writer.endObject()
  }
}
