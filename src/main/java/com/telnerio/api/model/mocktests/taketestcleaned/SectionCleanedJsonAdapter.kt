/*
 * Converts a section to and from a JSON object with six named keys, and hands each value to an
 * adapter that Moshi supplies for its type. Reading collects the values into locals while a bit
 * mask records which defaulted parameters were present. It then builds the object through either
 * the plain constructor or a defaults constructor found by reflection. Writing emits all six keys
 * in a fixed order, and the cached constructor is the only state shared between calls.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionCleanedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionCleaned>() {
  /**
   * selectName returns the position of a key in this list, and the when branches in fromJson match
   * on those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questions", "secAttemptQues",
      "secQuesLimit", "secQuesLimitExceed", "sectionID", "testSectionName")

  /**
   * The list and the two counts use nullable adapters, so an explicit JSON null or an absent key
   * leaves them null with no error.
   */
  private val nullableListOfQuestionCleanedAdapter: JsonAdapter<List<QuestionCleaned>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionCleaned::class.java),
      emptySet(), "questions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "secAttemptQues")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "secQuesLimitExceed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sectionID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testSectionName")

  /**
   * The first read that needs the defaults constructor looks it up and stores it here. Concurrent
   * first reads may each do the lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SectionCleaned>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SectionCleaned)"

  override fun fromJson(reader: JsonReader): SectionCleaned {
    var questions: List<QuestionCleaned>? = null
    var secAttemptQues: Int? = null
    var secQuesLimit: Int? = null
    var secQuesLimitExceed: Boolean? = false
    var sectionID: Int? = 0
    var testSectionName: String? = null
    // Each bit stands for a constructor parameter by position, and a set bit means that parameter
    // takes its declared default. Only bit 3 (secQuesLimitExceed) and bit 4 (sectionID) are ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questions = nullableListOfQuestionCleanedAdapter.fromJson(reader)
        }
        1 -> {
          secAttemptQues = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          secQuesLimit = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          // An explicit null here throws instead of falling back to the default. Only a missing
          // key keeps the default.
          secQuesLimitExceed = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("secQuesLimitExceed", "secQuesLimitExceed", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sectionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionID",
              "sectionID", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          testSectionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "testSectionName", "testSectionName", reader)
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xffffffe7. For example, {"sectionID":7,"testSectionName":"A"}
    // clears only bit 4, which leaves 0xffffffef. That takes the reflective path, where
    // secQuesLimitExceed gets its declared default and the local false is ignored.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SectionCleaned(
          questions,
          secAttemptQues,
          secQuesLimit,
          secQuesLimitExceed!!,
          sectionID!!,
          testSectionName ?: throw Util.missingProperty("testSectionName", "testSectionName",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor = this.constructorRef ?:
          SectionCleaned::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which passed values to replace with defaults, and the trailing
      // null fills the marker parameter. A missing testSectionName throws on both paths.
      return localConstructor.newInstance(
          questions,
          secAttemptQues,
          secQuesLimit,
          secQuesLimitExceed,
          sectionID,
          testSectionName ?: throw Util.missingProperty("testSectionName", "testSectionName",
              reader),
          mask0,
          null
      )
    }
  }

  /**
   * Null input is rejected rather than written as JSON null, so callers that need null output must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SectionCleaned?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including null ones, and the order matches the options list.
    writer.beginObject()
    writer.name("questions")
    nullableListOfQuestionCleanedAdapter.toJson(writer, value_.questions)
    writer.name("secAttemptQues")
    nullableIntAdapter.toJson(writer, value_.secAttemptQues)
    writer.name("secQuesLimit")
    nullableIntAdapter.toJson(writer, value_.secQuesLimit)
    writer.name("secQuesLimitExceed")
    booleanAdapter.toJson(writer, value_.secQuesLimitExceed)
    writer.name("sectionID")
    intAdapter.toJson(writer, value_.sectionID)
    writer.name("testSectionName")
    stringAdapter.toJson(writer, value_.testSectionName)
    writer.endObject()
  }
}
