/*
 * Converts between Answer and a JSON object with snake_case keys, passing each value to a Moshi
 * adapter for its type that is built once in the constructor. fromJson accepts keys in any order
 * and parks each value in a nullable local. It only builds Answer after the object closes, so a
 * key holding null fails where it is read, while an absent key fails at the end. toJson writes all
 * eleven keys in one fixed order, and keys the table does not know are skipped on read.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Answer>() {
  /**
   * selectName returns a name's position in this table, so the when branches 0 to 10 in fromJson
   * depend on this exact order; inserting a name here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comments", "has_thanked", "id",
      "is_flagged", "is_verified", "question", "text", "thanks_count", "updated_at", "user_id",
      "user_name")

  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Object::class.java), emptySet(),
      "comments")

  /**
   * One Boolean adapter serves has_thanked, is_flagged and is_verified, and the Int and String
   * adapters below are shared across their keys the same way.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasThanked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Answer").append(')')
    }

  /**
   * If a key appears twice, the later value overwrites the earlier local. For example, with
   * {"id":5,"extra":1,...}, "id" selects index 2 and "extra" selects -1, so its value is
   * discarded.
   */
  override fun fromJson(reader: JsonReader): Answer {
    var comments: List<Any>? = null
    var hasThanked: Boolean? = null
    var id: Int? = null
    var isFlagged: Boolean? = null
    var isVerified: Boolean? = null
    var question: Int? = null
    var text: String? = null
    var thanksCount: Int? = null
    var updatedAt: String? = null
    var userId: Int? = null
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A value that does not match the adapter's type fails inside that adapter's fromJson before
      // any null check is reached.
      when (reader.selectName(options)) {
        0 -> comments = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "comments", reader)
        1 -> hasThanked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasThanked",
            "has_thanked", reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> isFlagged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFlagged",
            "is_flagged", reader)
        4 -> isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified",
            "is_verified", reader)
        5 -> question = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        6 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        7 -> thanksCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thanksCount",
            "thanks_count", reader)
        8 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        9 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
            reader)
        10 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "user_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before the missing-key checks. When several keys are absent, only the
    // first one in constructor-argument order is reported.
    reader.endObject()
    return Answer(
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader),
        hasThanked = hasThanked ?: throw Util.missingProperty("hasThanked", "has_thanked", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isFlagged = isFlagged ?: throw Util.missingProperty("isFlagged", "is_flagged", reader),
        isVerified = isVerified ?: throw Util.missingProperty("isVerified", "is_verified", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        thanksCount = thanksCount ?: throw Util.missingProperty("thanksCount", "thanks_count",
            reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        userName = userName ?: throw Util.missingProperty("userName", "user_name", reader)
    )
  }

  /**
   * A null Answer is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Answer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed here and does not follow the key order of any JSON that was read.
    writer.beginObject()
    writer.name("comments")
    listOfAnyAdapter.toJson(writer, value_.comments)
    writer.name("has_thanked")
    booleanAdapter.toJson(writer, value_.hasThanked)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_flagged")
    booleanAdapter.toJson(writer, value_.isFlagged)
    writer.name("is_verified")
    booleanAdapter.toJson(writer, value_.isVerified)
    writer.name("question")
    intAdapter.toJson(writer, value_.question)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("thanks_count")
    intAdapter.toJson(writer, value_.thanksCount)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.userName)
    writer.endObject()
  }
}
