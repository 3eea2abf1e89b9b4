/*
 * Converts QuestionsItem to and from a JSON object for Moshi. fromJson walks the object key by
 * key, maps each name through a fixed Options table to a branch index, decodes the value with one
 * of three delegate adapters into a local, and builds the data class once the object closes.
 * toJson writes the same thirteen keys in table order. The Options table, the when branches and
 * the constructor call must stay in step.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionsItemJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionsItem>() {
  /**
   * A name's position here is the index selectName returns, so reordering or inserting a name
   * shifts the branches in fromJson; for example "timeTaken" sits at index 7 and lands in branch
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionID", "question",
      "commonQuestion", "attemptedQuestion", "isCorrectAnswered", "commonQuestionID",
      "questionMark", "timeTaken", "negativeMark", "hasNegativeMarks", "markedReview",
      "hasCommonQuestion", "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "questionID")

  /**
   * This one String adapter serves all eleven string fields, even though it is requested under the
   * name "question".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "question")

  /**
   * Built from a parameterized type so the OptionsItem element type is kept; options is the only
   * field whose null result is accepted.
   */
  private val nullableListOfOptionsItemAdapter: JsonAdapter<List<OptionsItem>> =
      moshi.adapter<List<OptionsItem>>(Types.newParameterizedType(List::class.java,
      OptionsItem::class.java), emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(${"QuestionsItem"})"

  /**
   * If a key appears twice, the later value wins, because each branch just reassigns its local.
   */
  override fun fromJson(reader: JsonReader): QuestionsItem {
    // Absent fields keep the data class defaults.
    var questionID: Int = 0
    var question: String = ""
    var commonQuestion: String = ""
    var attemptedQuestion: String = ""
    var isCorrectAnswered: String = ""
    var commonQuestionID: String = ""
    var questionMark: String = ""
    var timeTaken: String = ""
    var negativeMark: String = ""
    var hasNegativeMarks: String = ""
    var markedReview: String = ""
    var hasCommonQuestion: String = ""
    // Starts null because the constructor parameter has no default, so an object without "options"
    // yields options = null.
    var options: List<OptionsItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1, and in that case the name is not consumed.
      when (reader.selectName(this.options)) {
        // A JSON null raises an exception instead of leaving 0, so the default survives only when
        // the key is absent; the string branches below follow the same rule.
        0 -> questionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionID",
            "questionID", reader)
        1 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        2 -> commonQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonQuestion",
            "commonQuestion", reader)
        3 -> attemptedQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attemptedQuestion",
            "attemptedQuestion", reader)
        4 -> isCorrectAnswered = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCorrectAnswered",
            "isCorrectAnswered", reader)
        5 -> commonQuestionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonQuestionID",
            "commonQuestionID", reader)
        6 -> questionMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionMark",
            "questionMark", reader)
        7 -> timeTaken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken",
            "timeTaken", reader)
        8 -> negativeMark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negativeMark",
            "negativeMark", reader)
        9 -> hasNegativeMarks = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNegativeMarks",
            "hasNegativeMarks", reader)
        10 -> markedReview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markedReview",
            "markedReview", reader)
        11 -> hasCommonQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCommonQuestion",
            "hasCommonQuestion", reader)
        // There is no null check, so a JSON null and a missing key both leave options null.
        12 -> options = nullableListOfOptionsItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace after the loop, leaving the reader past this object for whatever
    // parser encloses it.
    reader.endObject()
    return QuestionsItem(
        questionID = questionID,
        question = question,
        commonQuestion = commonQuestion,
        attemptedQuestion = attemptedQuestion,
        isCorrectAnswered = isCorrectAnswered,
        commonQuestionID = commonQuestionID,
        questionMark = questionMark,
        timeTaken = timeTaken,
        negativeMark = negativeMark,
        hasNegativeMarks = hasNegativeMarks,
        markedReview = markedReview,
        hasCommonQuestion = hasCommonQuestion,
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value: QuestionsItem?) {
    // A null value is refused outright; callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted in Options-table order, with empty strings written as-is, so the output
    // reads back through fromJson to equal field values.
    writer.beginObject()
    writer.name("questionID")
    intAdapter.toJson(writer, value.questionID)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("commonQuestion")
    stringAdapter.toJson(writer, value.commonQuestion)
    writer.name("attemptedQuestion")
    stringAdapter.toJson(writer, value.attemptedQuestion)
    writer.name("isCorrectAnswered")
    stringAdapter.toJson(writer, value.isCorrectAnswered)
    writer.name("commonQuestionID")
    stringAdapter.toJson(writer, value.commonQuestionID)
    writer.name("questionMark")
    stringAdapter.toJson(writer, value.questionMark)
    writer.name("timeTaken")
    stringAdapter.toJson(writer, value.timeTaken)
    writer.name("negativeMark")
    stringAdapter.toJson(writer, value.negativeMark)
    writer.name("hasNegativeMarks")
    stringAdapter.toJson(writer, value.hasNegativeMarks)
    writer.name("markedReview")
    stringAdapter.toJson(writer, value.markedReview)
    writer.name("hasCommonQuestion")
    stringAdapter.toJson(writer, value.hasCommonQuestion)
    writer.name("options")
    // A null options list is passed to the list adapter unchanged; whether the key then appears
    // with a null depends on the writer's null setting.
    nullableListOfOptionsItemAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
