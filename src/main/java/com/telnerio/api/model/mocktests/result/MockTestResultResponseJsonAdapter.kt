/*
 * Converts MockTestResultResponse objects to and from JSON objects keyed mostly by snake_case
 * names, with the key questionTypesBase matched exactly as written. The Moshi instance passed in
 * supplies one delegate adapter per value type, and fromJson and toJson share them. fromJson
 * collects each field into a local and records in a bitmask which defaulted Int parameters
 * arrived. It then builds the result through the plain constructor, or through a reflectively
 * found defaults constructor cached in constructorRef when some of those keys were absent.
 * Required strings and booleans that are null or absent make fromJson throw, while sections and
 * questionTypesBase may be null or missing.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MockTestResultResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MockTestResultResponse>() {
  /**
   * The index selectName returns for a key is its position in this list, and the when branches in
   * fromJson depend on that order; here it also equals the constructor parameter position that the
   * mask bits use.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_full_name",
      "category_id", "correct_answered", "has_attempted", "incorrect_answered", "no_of_questions",
      "not_answered", "score", "sections", "test_duration", "test_paper_id",
      "test_paper_instruction", "test_paper_name", "questionTypesBase", "time_taken",
      "has_opt_sec_q")

  /**
   * One String delegate serves all four String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryFullName")

  /**
   * One Int delegate reads and writes all eight Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasAttempted")

  /**
   * Declared nullable so that a JSON null for sections is stored as null instead of raising
   * unexpectedNull.
   */
  private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "sections")

  /**
   * Reads questionTypesBase as whatever Moshi's Any handling yields, such as maps, lists, strings,
   * numbers or booleans.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "questionTypesBase")

  @Volatile
  private var constructorRef: Constructor<MockTestResultResponse>? = null

  /**
   * 44 is the exact length of GeneratedJsonAdapter(MockTestResultResponse), 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MockTestResultResponse").append(')') }

  /**
   * A null in a non-nullable field or a missing required field throws JsonDataException through
   * Util, unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MockTestResultResponse {
    // Required non-Int values start as null so their absence can be detected after the loop, while
    // Int locals start at 0, a placeholder that never reaches the result because an absent key
    // leaves its mask bit set.
    var categoryFullName: String? = null
    var categoryId: Int = 0
    var correctAnswered: Int = 0
    var hasAttempted: Boolean? = null
    var incorrectAnswered: Int = 0
    var noOfQuestions: Int = 0
    var notAnswered: Int = 0
    var score: String? = null
    var sections: List<Section>? = null
    var testDuration: Int = 0
    var testPaperId: Int = 0
    var testPaperInstruction: String? = null
    var testPaperName: String? = null
    var questionTypesBase: Any? = null
    var timeTaken: Int = 0
    var hasOptSecQ: Boolean? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryFullName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryFullName", "category_full_name", reader)
        1 -> {
            categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                "category_id", reader)
            // Bit n stands for constructor parameter n; categoryId is parameter 1, so 0xfffffffd
            // clears bit 1.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            correctAnswered = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("correctAnswered", "correct_answered", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> hasAttempted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasAttempted", "has_attempted", reader)
        4 -> {
            incorrectAnswered = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("incorrectAnswered", "incorrect_answered", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            noOfQuestions = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("noOfQuestions", "no_of_questions", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            notAnswered = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("notAnswered", "not_answered", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> score = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("score", "score", reader)
        // Unlike most branches, null is accepted here and no mask bit is cleared.
        8 -> sections = nullableListOfSectionAdapter.fromJson(reader)
        9 -> {
            testDuration = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("testDuration", "test_duration", reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            testPaperId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("testPaperId", "test_paper_id", reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> testPaperInstruction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testPaperInstruction", "test_paper_instruction", reader)
        12 -> testPaperName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("testPaperName", "test_paper_name", reader)
        // questionTypesBase likewise accepts null and clears no mask bit.
        13 -> questionTypesBase = nullableAnyAdapter.fromJson(reader)
        14 -> {
            timeTaken = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("timeTaken", "time_taken", reader)
            // timeTaken is parameter 14, the highest tracked position, hence 0xffffbfff.
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> hasOptSecQ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOptSecQ",
            "has_opt_sec_q", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value pending; skipValue consumes it however deeply nested, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffb989 is -1 with bits 1, 2, 4, 5, 6, 9, 10 and 14 cleared, one per Int key, so it
    // matches only when all eight were read; a missing time_taken leaves bit 14 set, giving
    // 0xfffff989 and the reflective path.
    if (mask0 == 0xffffb989.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MockTestResultResponse(
        categoryFullName = categoryFullName ?: throw Util.missingProperty("categoryFullName",
            "category_full_name", reader),
        categoryId = categoryId,
        correctAnswered = correctAnswered,
        hasAttempted = hasAttempted ?: throw Util.missingProperty("hasAttempted", "has_attempted",
            reader),
        incorrectAnswered = incorrectAnswered,
        noOfQuestions = noOfQuestions,
        notAnswered = notAnswered,
        score = score ?: throw Util.missingProperty("score", "score", reader),
        sections = sections,
        testDuration = testDuration,
        testPaperId = testPaperId,
        testPaperInstruction = testPaperInstruction
            ?: throw Util.missingProperty("testPaperInstruction", "test_paper_instruction", reader),
        testPaperName = testPaperName ?: throw Util.missingProperty("testPaperName",
            "test_paper_name", reader),
        questionTypesBase = questionTypesBase,
        timeTaken = timeTaken,
        hasOptSecQ = hasOptSecQ ?: throw Util.missingProperty("hasOptSecQ", "has_opt_sec_q", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The synthetic constructor's signature is the sixteen declared parameter types followed by
      // an Int mask and the DefaultConstructorMarker class.
      localConstructor =
          MockTestResultResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.java, Int::class.java, Boolean::class.java, Int::class.java, Int::class.java,
          Int::class.java, String::class.java, List::class.java, Int::class.java, Int::class.java,
          String::class.java, String::class.java, Any::class.java, Int::class.java,
          Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
    }
    // Kotlin's defaults constructor swaps each argument whose mask bit is set for that parameter's
    // declared default, and the trailing null fills the marker slot; a missing required value
    // still throws while arguments are evaluated, before reflection runs.
    val `instance` = localConstructor.newInstance(
        categoryFullName ?: throw Util.missingProperty("categoryFullName", "category_full_name",
            reader),
        categoryId,
        correctAnswered,
        hasAttempted ?: throw Util.missingProperty("hasAttempted", "has_attempted", reader),
        incorrectAnswered,
        noOfQuestions,
        notAnswered,
        score ?: throw Util.missingProperty("score", "score", reader),
        sections,
        testDuration,
        testPaperId,
        testPaperInstruction ?: throw Util.missingProperty("testPaperInstruction",
            "test_paper_instruction", reader),
        testPaperName ?: throw Util.missingProperty("testPaperName", "test_paper_name", reader),
        questionTypesBase,
        timeTaken,
        hasOptSecQ ?: throw Util.missingProperty("hasOptSecQ", "has_opt_sec_q", reader),
        mask0,
        null
    )
    return `instance`
  }

  /**
   * Every Int key is written unconditionally, so output read back by fromJson clears all eight
   * mask bits and takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: MockTestResultResponse?) {
    // A null value is rejected instead of being written as JSON null; wrapping with nullSafe()
    // handles that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_full_name")
    stringAdapter.toJson(writer, value_.categoryFullName)
    writer.name("category_id")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("correct_answered")
    intAdapter.toJson(writer, value_.correctAnswered)
    writer.name("has_attempted")
    booleanAdapter.toJson(writer, value_.hasAttempted)
    writer.name("incorrect_answered")
    intAdapter.toJson(writer, value_.incorrectAnswered)
    writer.name("no_of_questions")
    intAdapter.toJson(writer, value_.noOfQuestions)
    writer.name("not_answered")
    intAdapter.toJson(writer, value_.notAnswered)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("sections")
    // sections and questionTypesBase may be null and are handed to their nullable delegates as
    // they are.
    nullableListOfSectionAdapter.toJson(writer, value_.sections)
    writer.name("test_duration")
    intAdapter.toJson(writer, value_.testDuration)
    writer.name("test_paper_id")
    intAdapter.toJson(writer, value_.testPaperId)
    writer.name("test_paper_instruction")
    stringAdapter.toJson(writer, value_.testPaperInstruction)
    writer.name("test_paper_name")
    stringAdapter.toJson(writer, value_.testPaperName)
    writer.name("questionTypesBase")
    nullableAnyAdapter.toJson(writer, value_.questionTypesBase)
    writer.name("time_taken")
    intAdapter.toJson(writer, value_.timeTaken)
    writer.name("has_opt_sec_q")
    booleanAdapter.toJson(writer, value_.hasOptSecQ)
    writer.endObject()
  }
}
