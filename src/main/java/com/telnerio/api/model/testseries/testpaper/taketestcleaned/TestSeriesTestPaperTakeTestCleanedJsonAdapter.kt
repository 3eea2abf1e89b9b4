/*
 * Converts TestSeriesTestPaperTakeTestCleaned to and from JSON with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table, reads its value with a delegate
 * adapter for its type, and builds the object after the closing brace. toJson writes the keys in
 * the same order. Delegates are fetched from Moshi once, at construction.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TestSeriesTestPaperTakeTestCleanedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TestSeriesTestPaperTakeTestCleaned>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson match on it, so
   * reordering or inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_full_name",
      "timeTaken", 
      "noOfQuestions", 
      "testPaperID", 
      "testSeriesID", 
      "correctAnswered", 
      "has_opt_sec_q", 
      "testPaperName", 
      "testDuration", 
      "sections", 
      "section_enabled")

  /**
   * Shared by the three String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryFullName")

  /**
   * Shared by the five Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "timeTaken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasOptSecQ")

  /**
   * Generic class literals lose their element type, so the List<SectionsItemCleaned> type is built
   * with Types.newParameterizedType.
   */
  private val nullableListOfSectionsItemCleanedAdapter:
      JsonAdapter<List<SectionsItemCleaned>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SectionsItemCleaned::class.java), emptySet(), "sections")

  /**
   * Boxed Boolean class, so a JSON null can be returned, unlike with booleanAdapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sectionEnabled")

  override fun toString(): String = "GeneratedJsonAdapter(TestSeriesTestPaperTakeTestCleaned)"

  override fun fromJson(reader: JsonReader): TestSeriesTestPaperTakeTestCleaned {
    // Locals start at the data class defaults, so an absent key keeps its default; {"timeTaken":
    // 30} gives timeTaken 30 and every other Int 0.
    var categoryFullName: String = ""
    var timeTaken: Int = 0
    var noOfQuestions: Int = 0
    var testPaperID: Int = 0
    var testSeriesID: Int = 0
    var correctAnswered: String = ""
    var hasOptSecQ: Boolean = false
    var testPaperName: String = ""
    var testDuration: Int = 0
    // sections has no default in the data class, so an absent key yields null.
    var sections: List<SectionsItemCleaned>? = null
    // Absent gives true, but an explicit null is stored as null because branch 10 accepts it.
    var sectionEnabled: Boolean? = true
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For non-nullable properties, an explicit JSON null throws via Util.unexpectedNull,
        // naming both the property and the JSON key.
        0 -> categoryFullName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryFullName", "category_full_name", reader)
        1 -> timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken",
            "timeTaken", reader)
        2 -> noOfQuestions = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("noOfQuestions", "noOfQuestions", reader)
        3 -> testPaperID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testPaperID",
            "testPaperID", reader)
        4 -> testSeriesID = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testSeriesID", "testSeriesID", reader)
        5 -> correctAnswered = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("correctAnswered", "correctAnswered", reader)
        6 -> hasOptSecQ = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasOptSecQ", "has_opt_sec_q", reader)
        7 -> testPaperName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testPaperName", "testPaperName", reader)
        8 -> testDuration = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testDuration", "testDuration", reader)
        9 -> sections = nullableListOfSectionsItemCleanedAdapter.fromJson(reader)
        10 -> sectionEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key; a repeated
          // known key simply overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TestSeriesTestPaperTakeTestCleaned(
        categoryFullName = categoryFullName,
        timeTaken = timeTaken,
        noOfQuestions = noOfQuestions,
        testPaperID = testPaperID,
        testSeriesID = testSeriesID,
        correctAnswered = correctAnswered,
        hasOptSecQ = hasOptSecQ,
        testPaperName = testPaperName,
        testDuration = testDuration,
        sections = sections,
        sectionEnabled = sectionEnabled
    )
  }

  override fun toJson(writer: JsonWriter, value_: TestSeriesTestPaperTakeTestCleaned?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // writer.name is called for every key, including sections and section_enabled when null;
    // whether those null entries appear depends on the writer's null setting.
    writer.beginObject()
    writer.name("category_full_name")
    stringAdapter.toJson(writer, value_.categoryFullName)
    writer.name("timeTaken")
    intAdapter.toJson(writer, value_.timeTaken)
    writer.name("noOfQuestions")
    intAdapter.toJson(writer, value_.noOfQuestions)
    writer.name("testPaperID")
    intAdapter.toJson(writer, value_.testPaperID)
    writer.name("testSeriesID")
    intAdapter.toJson(writer, value_.testSeriesID)
    writer.name("correctAnswered")
    stringAdapter.toJson(writer, value_.correctAnswered)
    writer.name("has_opt_sec_q")
    booleanAdapter.toJson(writer, value_.hasOptSecQ)
    writer.name("testPaperName")
    stringAdapter.toJson(writer, value_.testPaperName)
    writer.name("testDuration")
    intAdapter.toJson(writer, value_.testDuration)
    writer.name("sections")
    nullableListOfSectionsItemCleanedAdapter.toJson(writer, value_.sections)
    writer.name("section_enabled")
    nullableBooleanAdapter.toJson(writer, value_.sectionEnabled)
    writer.endObject()
  }
}
