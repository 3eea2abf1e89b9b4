/*
 * Converts TagsList to and from a JSON object with Moshi's streaming API. The options table orders
 * the five keys so that the index from selectName picks the branch in fromJson. toJson writes the
 * keys back in that same order with the same child adapters. All five fields are required, so a
 * JSON null or a missing key raises an exception.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagsListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagsList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "book_uuid",
      "chapter_id", "name", "order")

  /**
   * One String adapter covers uuid, book_uuid, chapter_id and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * Capacity 30 is 21 prefix characters, 8 for TagsList and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TagsList").append(')') }

  override fun fromJson(reader: JsonReader): TagsList {
    // Each local starts null so missingProperty can detect keys never read; a repeated key keeps
    // its last value.
    var uuid: String? = null
    var bookUUID: String? = null
    var chapterId: String? = null
    var name: String? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        // The exception names both the property bookUUID and the JSON key book_uuid, so either
        // spelling can be traced.
        1 -> bookUUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookUUID",
            "book_uuid", reader)
        2 -> chapterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId",
            "chapter_id", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order, so an object lacking both uuid and order
    // reports uuid first.
    return TagsList(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        bookUUID = bookUUID ?: throw Util.missingProperty("bookUUID", "book_uuid", reader),
        chapterId = chapterId ?: throw Util.missingProperty("chapterId", "chapter_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TagsList?) {
    // Refuses null; a nullSafe() wrapper writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("book_uuid")
    stringAdapter.toJson(writer, value.bookUUID)
    writer.name("chapter_id")
    stringAdapter.toJson(writer, value.chapterId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.endObject()
  }
}
