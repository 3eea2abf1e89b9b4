/*
 * Converts between JSON objects and QuestionsItem values for Moshi. fromJson walks the object's
 * keys, and selectName matches each key against the options table, whose index picks a branch.
 * Each branch hands the value to a shared per-type adapter, and mask0 records which defaulted
 * parameters were seen. Once the object closes, the mask decides between calling the primary
 * constructor directly and calling the synthetic defaults constructor, which is found by
 * reflection and cached in constructorRef. toJson writes every property back under the same names,
 * in table order.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionsItem>() {
  /**
   * Index order here is the contract with fromJson: selectName returns the position of the matched
   * name, and that position picks both the branch and the mask bit, so reordering these strings
   * would send values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionID", "question",
      "commonQuestion", "attemptedQuestion", "viewedQuestion", "isCorrectAnswered",
      "commonQuestionID", "questionMark", "timeTaken", "negativeMark", "hasNegativeMarks",
      "markedReview", "hasCommonQuestion", "options", "questionTypeBase", "questionType",
      "solutions", "marks")

  /**
   * Shared by questionID, timeTaken, questionTypeBase and questionType, for both reading and
   * writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "questionID")

  /**
   * Shared by all ten String properties; on reads, each caller rejects a null result with
   * Util.unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "question")

  /**
   * Uses the boxed Boolean type so that viewedQuestion can read and write JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "viewedQuestion")

  /**
   * The element type is nullable so options may hold null entries or be null as a whole; the
   * generic Type is built at runtime because a class literal cannot carry the OptionsItem
   * argument.
   */
  private val nullableListOfOptionsItemAdapter: JsonAdapter<List<OptionsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionsItem::class.java),
      emptySet(), "options")

  private val nullableListOfSolutionItemAdapter: JsonAdapter<List<SolutionItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolutionItem::class.java),
      emptySet(), "solutions")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "marks")

  @Volatile
  private var constructorRef: Constructor<QuestionsItem>? = null

  /**
   * Yields GeneratedJsonAdapter(QuestionsItem); 35 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("QuestionsItem").append(')') }

  /**
   * Keys may arrive in any order, and a non-nullable key present with a JSON null fails at once
   * through Util.unexpectedNull. questionTypeBase and marks must also be present at all, or
   * Util.missingProperty fails after the object ends.
   */
  override fun fromJson(reader: JsonReader): QuestionsItem {
    // The zero is a placeholder: if the key is absent, its mask bit stays set and the constructor
    // applies the declared default instead, while the non-null value keeps the reflective call
    // from receiving null for a primitive int slot.
    var questionID: Int? = 0
    var question: String? = null
    var commonQuestion: String? = null
    var attemptedQuestion: String? = null
    var viewedQuestion: Boolean? = null
    var isCorrectAnswered: String? = null
    var commonQuestionID: String? = null
    var questionMark: String? = null
    var timeTaken: Int? = 0
    var negativeMark: String? = null
    var hasNegativeMarks: String? = null
    var markedReview: String? = null
    var hasCommonQuestion: String? = null
    var options_: List<OptionsItem?>? = null
    // No placeholder here, because null is what later reveals a missing questionTypeBase.
    var questionTypeBase: Int? = null
    var questionType: Int? = 0
    var solutions: List<SolutionItem?>? = null
    var marks: Float? = null
    // Each bit cleared marks a parameter with a default value that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          questionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionID",
              "questionID", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
              "question", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          commonQuestion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("commonQuestion", "commonQuestion", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          attemptedQuestion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attemptedQuestion", "attemptedQuestion", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        // viewedQuestion accepts null and clears no bit, so it never affects which constructor is
        // chosen.
        4 -> viewedQuestion = nullableBooleanAdapter.fromJson(reader)
        5 -> {
          isCorrectAnswered = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isCorrectAnswered", "isCorrectAnswered", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          commonQuestionID = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("commonQuestionID", "commonQuestionID", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          questionMark = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questionMark", "questionMark", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken",
              "timeTaken", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          negativeMark = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("negativeMark", "negativeMark", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          hasNegativeMarks = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasNegativeMarks", "hasNegativeMarks", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          markedReview = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("markedReview", "markedReview", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          hasCommonQuestion = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hasCommonQuestion", "hasCommonQuestion", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> options_ = nullableListOfOptionsItemAdapter.fromJson(reader)
        // Like marks, questionTypeBase clears no bit; whether it was present is checked by the
        // null test when the object is built.
        14 -> questionTypeBase = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("questionTypeBase", "questionTypeBase", reader)
        15 -> {
          questionType = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questionType", "questionType", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> solutions = nullableListOfSolutionItemAdapter.fromJson(reader)
        17 -> marks = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marks", "marks",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before construction, so the reader ends up past this object for
    // whatever encloses it.
    reader.endObject()
    // 0xffff6010 has set bits only at 4, 13, 14 and 16 to 31, the positions no branch clears, so
    // equality means all 13 defaulted keys were read. For example, an object lacking only
    // timeTaken leaves bit 8 set, giving 0xffff6110, which takes the else branch.
    if (mask0 == 0xffff6010.toInt()) {
      // Every parameter with a default value was read, so the primary constructor is used
      return QuestionsItem(
          questionID = questionID as Int,
          question = question as String,
          commonQuestion = commonQuestion as String,
          attemptedQuestion = attemptedQuestion as String,
          viewedQuestion = viewedQuestion,
          isCorrectAnswered = isCorrectAnswered as String,
          commonQuestionID = commonQuestionID as String,
          questionMark = questionMark as String,
          timeTaken = timeTaken as Int,
          negativeMark = negativeMark as String,
          hasNegativeMarks = hasNegativeMarks as String,
          markedReview = markedReview as String,
          hasCommonQuestion = hasCommonQuestion as String,
          options = options_,
          questionTypeBase = questionTypeBase ?: throw Util.missingProperty("questionTypeBase",
          "questionTypeBase", reader),
          questionType = questionType as Int,
          solutions = solutions,
          marks = marks ?: throw Util.missingProperty("marks", "marks", reader)
      )
    } else {
      // Missing values fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<QuestionsItem> = this.constructorRef
          ?: QuestionsItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter types given to getDeclaredConstructor one for one: the
      // eighteen properties, then mask0 selecting which defaults to apply, then null for the
      // marker parameter.
      return localConstructor.newInstance(
          questionID,
          question,
          commonQuestion,
          attemptedQuestion,
          viewedQuestion,
          isCorrectAnswered,
          commonQuestionID,
          questionMark,
          timeTaken,
          negativeMark,
          hasNegativeMarks,
          markedReview,
          hasCommonQuestion,
          options_,
          questionTypeBase ?: throw Util.missingProperty("questionTypeBase", "questionTypeBase",
          reader),
          questionType,
          solutions,
          marks ?: throw Util.missingProperty("marks", "marks", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON name, in the same order as the options table, using the
   * same adapters that fromJson reads with.
   */
  override fun toJson(writer: JsonWriter, value_: QuestionsItem?) {
    // A null QuestionsItem is refused; callers that need nulls wrap this adapter with nullSafe(),
    // which deals with null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionID")
    intAdapter.toJson(writer, value_.questionID)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.name("commonQuestion")
    stringAdapter.toJson(writer, value_.commonQuestion)
    writer.name("attemptedQuestion")
    stringAdapter.toJson(writer, value_.attemptedQuestion)
    writer.name("viewedQuestion")
    nullableBooleanAdapter.toJson(writer, value_.viewedQuestion)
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
    nullableListOfOptionsItemAdapter.toJson(writer, value_.options)
    writer.name("questionTypeBase")
    intAdapter.toJson(writer, value_.questionTypeBase)
    writer.name("questionType")
    intAdapter.toJson(writer, value_.questionType)
    writer.name("solutions")
    nullableListOfSolutionItemAdapter.toJson(writer, value_.solutions)
    writer.name("marks")
    floatAdapter.toJson(writer, value_.marks)
    writer.endObject()
  }
}
