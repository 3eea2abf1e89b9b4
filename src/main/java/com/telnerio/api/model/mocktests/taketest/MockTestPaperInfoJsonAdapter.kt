/*
 * Converts MockTestPaperInfo to and from JSON objects with Moshi. fromJson reads the keys in
 * stream order, matches each by index against the options table, and parses its value with the
 * shared int, string or boolean adapter into nullable locals. Only after endObject does it build
 * the object, so an absent key fails there. toJson writes all seven keys through the same three
 * adapters, which are resolved once at construction.
 */
package com.telnerio.api.model.mocktests.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MockTestPaperInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MockTestPaperInfo>() {
  /**
   * The key order here fixes the index that selectName returns: category_id is 0 and mock_quiz_id
   * is 6, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_id", "id",
      "instruction", "is_paid", "is_published", "name", "mock_quiz_id")

  /**
   * This single adapter handles categoryId, id and mockQuizId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "instruction")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaid")

  /**
   * The capacity of 39 is the exact length: 21 characters of prefix, 17 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MockTestPaperInfo").append(')') }

  override fun fromJson(reader: JsonReader): MockTestPaperInfo {
    // A null in these locals means the key was not seen yet. An explicit JSON null is rejected
    // inside the loop, so a null that survives to the end means the key was absent.
    var categoryId: Int? = null
    var id: Int? = null
    var instruction: String? = null
    var isPaid: Boolean? = null
    var isPublished: Boolean? = null
    var name: String? = null
    var mockQuizId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch assigns without checking.
      when (reader.selectName(options)) {
        // A JSON null makes the adapter return null, which throws at once, naming both the Kotlin
        // property and the JSON key.
        0 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "category_id", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> instruction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instruction",
            "instruction", reader)
        3 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
            "is_paid", reader)
        4 -> isPublished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublished",
            "is_published", reader)
        5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        6 -> mockQuizId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mockQuizId",
            "mock_quiz_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in parameter order, so only the first is reported; for example, JSON
    // lacking both id and name reports id.
    return MockTestPaperInfo(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        instruction = instruction ?: throw Util.missingProperty("instruction", "instruction",
            reader),
        isPaid = isPaid ?: throw Util.missingProperty("isPaid", "is_paid", reader),
        isPublished = isPublished ?: throw Util.missingProperty("isPublished", "is_published",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        mockQuizId = mockQuizId ?: throw Util.missingProperty("mockQuizId", "mock_quiz_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MockTestPaperInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, none omitted, in the same order as the options table.
    writer.beginObject()
    writer.name("category_id")
    intAdapter.toJson(writer, value_.categoryId)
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
    writer.name("mock_quiz_id")
    intAdapter.toJson(writer, value_.mockQuizId)
    writer.endObject()
  }
}
