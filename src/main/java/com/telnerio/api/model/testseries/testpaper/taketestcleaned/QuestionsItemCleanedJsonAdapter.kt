/*
 * Converts QuestionsItemCleaned objects to and from JSON with Moshi, handing each value to a
 * per-type adapter built once from the given Moshi. fromJson reads keys in any order into locals
 * and records in mask0 which parameters that have defaults were supplied. It then calls the
 * primary constructor directly, or, when any are absent, reflectively calls the synthetic defaults
 * constructor and caches it in constructorRef. toJson writes the same fifteen keys back in a fixed
 * order. The key list in options and the when branch numbers in fromJson share indices, so the two
 * must stay aligned.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionsItemCleanedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionsItemCleaned>() {
  /**
   * selectName returns a key's position in this list, so this order decides which when branch in
   * fromJson handles each key; an unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionID",
      "commonQuestion", "attemptedQuestion", "isCorrectAnswered", "commonQuestionID",
      "questionMark", "timeTaken", "negativeMark", "hasNegativeMarks", "markedReview",
      "hasCommonQuestion", "options", "questionType", "solutions", "marks")

  /**
   * Shared by questionID, timeTaken and questionType for both reading and writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questionID")

  /**
   * Shared by all nine String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commonQuestion")

  /**
   * Built from the parameterized type List<OptionsItemCleaned>, so elements are converted by
   * whatever adapter Moshi has for OptionsItemCleaned.
   */
  private val nullableListOfOptionsItemCleanedAdapter:
      JsonAdapter<List<OptionsItemCleaned>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionsItemCleaned::class.java),
      emptySet(), "options")

  private val nullableListOfSolutionItemCleanedAdapter:
      JsonAdapter<List<SolutionItemCleaned>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolutionItemCleaned::class.java),
      emptySet(), "solutions")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "marks")

  @Volatile
  private var constructorRef: Constructor<QuestionsItemCleaned>? = null

  /**
   * The 42 is only the StringBuilder's initial capacity.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QuestionsItemCleaned").append(')') }

  override fun fromJson(reader: JsonReader): QuestionsItemCleaned {
    // The Int locals start at 0 because the synthetic constructor takes primitive ints; while
    // their mask bit stays set, the default is used instead of this value.
    var questionID: Int? = 0
    var commonQuestion: String? = null
    var attemptedQuestion: String? = null
    var isCorrectAnswered: String? = null
    var commonQuestionID: String? = null
    var questionMark: String? = null
    var timeTaken: Int? = 0
    var negativeMark: String? = null
    var hasNegativeMarks: String? = null
    var markedReview: String? = null
    var hasCommonQuestion: String? = null
    var options: List<OptionsItemCleaned>? = null
    var questionType: Int? = 0
    var solutions: List<SolutionItemCleaned>? = null
    var marks: Float? = null
    // Starts with every bit set, and bit n is cleared when parameter n is read, so a bit that
    // stays set tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a non-nullable property throws through Util.unexpectedNull
        // rather than falling back to a default.
        0 -> {
          // questionID
          questionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionID",
              "questionID", reader)
          // Clearing bit 0 marks questionID as supplied; each branch below clears the bit that
          // matches its parameter position.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // commonQuestion
          commonQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonQuestion",
              "commonQuestion", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // attemptedQuestion
          attemptedQuestion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("attemptedQuestion", "attemptedQuestion", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // isCorrectAnswered
          isCorrectAnswered = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCorrectAnswered", "isCorrectAnswered", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // commonQuestionID
          commonQuestionID = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commonQuestionID", "commonQuestionID", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          // questionMark
          questionMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionMark",
              "questionMark", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          // timeTaken
          timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken",
              "timeTaken", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // negativeMark
          negativeMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negativeMark",
              "negativeMark", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          // hasNegativeMarks
          hasNegativeMarks = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasNegativeMarks", "hasNegativeMarks", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          // markedReview
          markedReview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markedReview",
              "markedReview", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          // hasCommonQuestion
          hasCommonQuestion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasCommonQuestion", "hasCommonQuestion", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        // options and solutions accept null and clear no mask bit, so leaving them out never
        // forces the reflective path.
        11 -> {
          // options
          options = nullableListOfOptionsItemCleanedAdapter.fromJson(reader)
        }
        12 -> {
          // questionType
          questionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionType",
              "questionType", reader)
          // questionType is parameter 12, so its bit is 0x1000; bit 11 belongs to options and is
          // never cleared.
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          // solutions
          solutions = nullableListOfSolutionItemCleanedAdapter.fromJson(reader)
        }
        // marks has no default: a JSON null throws here, and a missing key throws
        // Util.missingProperty once the object has been read.
        14 -> {
          // marks
          marks = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marks", "marks",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // In 0xffffe800, bits 0 to 10 and bit 12 are clear, so this matches only when every defaulted
    // parameter was read. For example, JSON lacking only timeTaken (bit 6) leaves mask0 at
    // 0xffffe840, which sends it to the reflective path, where the default for timeTaken applies.
    if (mask0 == 0xffffe800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return QuestionsItemCleaned(
          questionID!!,
          commonQuestion!!,
          attemptedQuestion!!,
          isCorrectAnswered!!,
          commonQuestionID!!,
          questionMark!!,
          timeTaken!!,
          negativeMark!!,
          hasNegativeMarks!!,
          markedReview!!,
          hasCommonQuestion!!,
          options,
          questionType!!,
          solutions,
          marks ?: throw Util.missingProperty("marks", "marks", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("DEPRECATION")
    val localConstructor: Constructor<QuestionsItemCleaned> = this.constructorRef ?:
        QuestionsItemCleaned::class.java.getDeclaredConstructor(Int::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        List::class.java,
        Int::class.java,
        List::class.java,
        Float::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The arguments follow the lookup above: the fifteen properties, then mask0 to choose defaults
    // and a null marker argument.
    return localConstructor.newInstance(
        questionID,
        commonQuestion,
        attemptedQuestion,
        isCorrectAnswered,
        commonQuestionID,
        questionMark,
        timeTaken,
        negativeMark,
        hasNegativeMarks,
        markedReview,
        hasCommonQuestion,
        options,
        questionType,
        solutions,
        marks ?: throw Util.missingProperty("marks", "marks", reader),
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  /**
   * A null value throws; to write null, callers must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: QuestionsItemCleaned?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes all fifteen keys in the same order as the options list, and the nullable
    // lists are also passed to their adapters.
    writer.beginObject()
    writer.name("questionID")
    intAdapter.toJson(writer, value_.questionID)
    writer.name("commonQuestion")
    stringAdapter.toJson(writer, value_.commonQuestion)
    writer.name("attemptedQuestion")
    stringAdapter.toJson(writer, value_.attemptedQuestion)
    writer.name("isCorrectAnswered")
    stringAdapter.toJson(writer, value_.isCorrectAnswered)
    writer.name("commonQuestionID")
    stringAdapter.toJson(writer, value_.commonQuestionID)
    writer.name("questionMark")
    stringAdapter.toJson(writer, value_.questionMark)
    writer.name("timeTaken")
    intAdapter.toJson(writer, value_.timeTaken)
    writer.name("negativeMark")
    stringAdapter.toJson(writer, value_.negativeMark)
    writer.name("hasNegativeMarks")
    stringAdapter.toJson(writer, value_.hasNegativeMarks)
    writer.name("markedReview")
    stringAdapter.toJson(writer, value_.markedReview)
    writer.name("hasCommonQuestion")
    stringAdapter.toJson(writer, value_.hasCommonQuestion)
    writer.name("options")
    nullableListOfOptionsItemCleanedAdapter.toJson(writer, value_.options)
    writer.name("questionType")
    intAdapter.toJson(writer, value_.questionType)
    writer.name("solutions")
    nullableListOfSolutionItemCleanedAdapter.toJson(writer, value_.solutions)
    writer.name("marks")
    floatAdapter.toJson(writer, value_.marks)
    writer.endObject()
  }
}
