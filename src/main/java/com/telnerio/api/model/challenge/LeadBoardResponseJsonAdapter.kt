/*
 * Converts LeadBoardResponse to and from a JSON object with Moshi, using field adapters looked up
 * once from the Moshi instance in the constructor. fromJson reads each key, matches it by index
 * against a fixed name table, stores the decoded value in a local and builds the response once the
 * object ends. Every field is nullable, so a missing key or a JSON null simply leaves that
 * property null. toJson emits the six keys in a fixed order and maps the property message to the
 * key "msg".
 */
package com.telnerio.api.model.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LeadBoardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeadBoardResponse>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering this list without
   * renumbering the branches assigns values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "count",
      "previous", "next", "user", "msg")

  private val listOfLeadResultAdapter: JsonAdapter<List<LeadResult>?> =
      moshi.adapter<List<LeadResult>?>(Types.newParameterizedType(List::class.java,
      LeadResult::class.java), emptySet(), "results")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * This one nullable string adapter serves previous, next and msg.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "previous")

  private val userAdapter: JsonAdapter<User?> = moshi.adapter<User?>(User::class.java, emptySet(),
      "user")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LeadBoardResponse").append(')') }

  override fun fromJson(reader: JsonReader): LeadBoardResponse {
    var results: List<LeadResult>? = null
    var count: Int? = null
    var previous: String? = null
    var next: String? = null
    var user: User? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> results = listOfLeadResultAdapter.fromJson(reader)
        1 -> count = intAdapter.fromJson(reader)
        2 -> previous = stringAdapter.fromJson(reader)
        3 -> next = stringAdapter.fromJson(reader)
        4 -> user = userAdapter.fromJson(reader)
        5 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeadBoardResponse(
        results = results,
        count = count,
        previous = previous,
        next = next,
        user = user,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: LeadBoardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfLeadResultAdapter.toJson(writer, value.results)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("previous")
    stringAdapter.toJson(writer, value.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value.next)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("msg")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
