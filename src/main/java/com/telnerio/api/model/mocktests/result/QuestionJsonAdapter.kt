/*
 * Converts Question to and from JSON for Moshi. fromJson reads the object once. It stores each
 * known key's value in a local through the matching delegate adapter, and clears a bit in mask0
 * for each defaulted property it sees. If all three defaulted keys were read, it calls the primary
 * constructor directly. Otherwise it calls the Kotlin synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes the eleven keys in a fixed order through
 * the same delegates.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
class QuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Question>() {
  /**
   * selectName returns this list's index, 0 for "explanation" up to 10 for "timeTaken", or -1 for
   * any other key. The when branches in fromJson rely on this order, so reordering the list means
   * renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("explanation", "has_attempted",
      "is_ignored", "is_correct_answered", "options", "question", "question_id", "questionType",
      "questionTypeBase", "solutions", "timeTaken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "explanation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasAttempted")

  /**
   * javaObjectType gives a boxed Boolean adapter that can carry null for is_ignored, unlike
   * booleanAdapter, which serves the two required flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isIgnored")

  private val nullableListOfOptionAdapter: JsonAdapter<List<Option>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(),
      "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "questionId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "questionBaseType")

  private val nullableListOfSolutionAdapter: JsonAdapter<List<Solution>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Solution::class.java),
      emptySet(), "solutions")

  @Volatile
  private var constructorRef: Constructor<Question>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Question").append(')') }

  override fun fromJson(reader: JsonReader): Question {
    var explanation: String? = null
    var hasAttempted: Boolean? = null
    var isIgnored: Boolean? = null
    var isCorrectAnswered: Boolean? = null
    var options: List<Option>? = null
    var question: String? = null
    // The three defaulted properties start at 0 rather than null so the reflective call can pass
    // them to primitive int parameters even when their keys are absent. The synthetic constructor
    // then substitutes the declared default.
    var questionId: Int? = 0
    var questionType: Int? = 0
    var questionBaseType: Int? = null
    var solutions: List<Solution>? = null
    var timeTaken: Int? = 0
    // Every bit starts set, and bit n stands for constructor parameter n. Reading question_id,
    // questionType or timeTaken clears bit 6, 7 or 10 respectively.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> explanation = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required key fails here, naming both the Kotlin and JSON names. A key
        // that never appears is caught after the loop by missingProperty instead.
        1 -> hasAttempted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasAttempted", "has_attempted", reader)
        2 -> isIgnored = nullableBooleanAdapter.fromJson(reader)
        3 -> isCorrectAnswered = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isCorrectAnswered", "is_correct_answered", reader)
        4 -> options = nullableListOfOptionAdapter.fromJson(reader)
        5 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        6 -> {
          questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
              "question_id", reader)
          // 0xffffffbf has only bit 6 clear, so this marks questionId (parameter 6) as supplied.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          questionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionType",
              "questionType", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> questionBaseType = nullableIntAdapter.fromJson(reader)
        9 -> solutions = nullableListOfSolutionAdapter.fromJson(reader)
        10 -> {
          timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken",
              "timeTaken", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffb3f is -1 with bits 6, 7 and 10 cleared (0x40 + 0x80 + 0x400 = 0x4c0), so this holds
    // only when all three defaulted keys were read. For example, JSON without timeTaken leaves
    // mask0 at 0xffffff3f, and the reflective branch runs.
    if (mask0 == 0xfffffb3f.toInt()) {
      // All parameters with defaults are present.
      return Question(
          explanation = explanation,
          hasAttempted = hasAttempted ?: throw Util.missingProperty("hasAttempted", "has_attempted",
              reader),
          isIgnored = isIgnored,
          isCorrectAnswered = isCorrectAnswered ?: throw
              Util.missingProperty("isCorrectAnswered", "is_correct_answered", reader),
          options = options,
          question = question ?: throw Util.missingProperty("question", "question", reader),
          questionId = questionId!!,
          questionType = questionType!!,
          questionBaseType = questionBaseType,
          solutions = solutions,
          timeTaken = timeTaken!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Question> = this.constructorRef ?:
          Question::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
          Boolean::class.javaObjectType, Boolean::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the eleven declared parameters, then mask0, then null for the
      // DefaultConstructorMarker slot. The synthetic constructor uses mask0 to apply the default
      // for each set bit among 6, 7 and 10. Required values are still checked with missingProperty
      // before the call.
      return localConstructor.newInstance(
          explanation,
          hasAttempted ?: throw Util.missingProperty("hasAttempted", "has_attempted", reader),
          isIgnored,
          isCorrectAnswered ?: throw
              Util.missingProperty("isCorrectAnswered", "is_correct_answered", reader),
          options,
          question ?: throw Util.missingProperty("question", "question", reader),
          questionId,
          questionType,
          questionBaseType,
          solutions,
          timeTaken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Question?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order under the names fromJson accepts, so the output reads
    // back through this adapter. Whether null-valued keys appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("explanation")
    nullableStringAdapter.toJson(writer, value_.explanation)
    writer.name("has_attempted")
    booleanAdapter.toJson(writer, value_.hasAttempted)
    writer.name("is_ignored")
    nullableBooleanAdapter.toJson(writer, value_.isIgnored)
    writer.name("is_correct_answered")
    booleanAdapter.toJson(writer, value_.isCorrectAnswered)
    writer.name("options")
    nullableListOfOptionAdapter.toJson(writer, value_.options)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("question_id")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("questionType")
    intAdapter.toJson(writer, value_.questionType)
    writer.name("questionTypeBase")
    nullableIntAdapter.toJson(writer, value_.questionBaseType)
    writer.name("solutions")
    nullableListOfSolutionAdapter.toJson(writer, value_.solutions)
    writer.name("timeTaken")
    intAdapter.toJson(writer, value_.timeTaken)
    writer.endObject()
  }
}
