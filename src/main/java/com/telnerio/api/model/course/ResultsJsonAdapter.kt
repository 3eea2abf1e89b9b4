/*
 * Converts a course result object between JSON and the Results class through Moshi's streaming
 * reader and writer. The constructor gets one child adapter per value type from the given Moshi
 * instance, and fromJson and toJson share those adapters. The order of keys in the options table
 * fixes the index each selectName call returns. Reading collects every field into a local nullable
 * and checks the required ones only when building Results. Writing emits the keys in the same
 * fixed order.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Results>() {
  /**
   * The position of each key here is the index selectName yields in fromJson, so reordering this
   * list without renumbering the when branches would send values into the wrong fields; youtube_id
   * at index 10 feeds youtubeId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "alternate_solutions_data", "num_solutions_data", "options_data", "marks", "order",
      "sub_order", "question", "solution_data", "youtube_id")

  /**
   * One non-null Int adapter is shared by id, marks and order.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableListOfAlternateSolutionsDataAdapter:
      JsonAdapter<List<AlternateSolutionsData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AlternateSolutionsData::class.java), emptySet(), "alternateSolutionsData")

  private val nullableListOfNumSolutionsDataAdapter: JsonAdapter<List<NumSolutionsData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NumSolutionsData::class.java),
      emptySet(), "numSolutionsData")

  private val nullableListOfOptionsDataAdapter: JsonAdapter<List<OptionsData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionsData::class.java),
      emptySet(), "optionsData")

  /**
   * The boxed Int type lets sub_order be absent or JSON null, giving a null subOrder instead of an
   * error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "subOrder")

  private val nullableListOfSolutionDataAdapter: JsonAdapter<List<SolutionData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SolutionData::class.java),
      emptySet(), "solutionData")

  /**
   * The capacity 29 matches the text length: 21 prefix characters, 7 for Results and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Results").append(')') }

  override fun fromJson(reader: JsonReader): Results {
    // Every field starts null so the code after the loop can tell an absent key from a present
    // one; a key seen twice keeps its last value.
    var id: Int? = null
    var name: String? = null
    var alternateSolutionsData: List<AlternateSolutionsData>? = null
    var numSolutionsData: List<NumSolutionsData>? = null
    var optionsData: List<OptionsData>? = null
    var marks: Int? = null
    var order: Int? = null
    var subOrder: Int? = null
    var question: String? = null
    var solutionData: List<SolutionData>? = null
    var youtubeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject JSON null as soon as it is read, with an exception naming both
        // the Kotlin property and the JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // List fields and sub_order treat null and absence alike; both leave the property null.
        2 -> alternateSolutionsData =
            nullableListOfAlternateSolutionsDataAdapter.fromJson(reader)
        3 -> numSolutionsData = nullableListOfNumSolutionsDataAdapter.fromJson(reader)
        4 -> optionsData = nullableListOfOptionsDataAdapter.fromJson(reader)
        5 -> marks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marks", "marks",
            reader)
        6 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        7 -> subOrder = nullableIntAdapter.fromJson(reader)
        8 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        9 -> solutionData = nullableListOfSolutionDataAdapter.fromJson(reader)
        10 -> youtubeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtubeId",
            "youtube_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values never read throw here; for example
    // {"id":1,"name":"a","marks":2,"order":1,"question":"q"} lacks youtube_id and fails, while
    // adding youtube_id yields Results with every list and subOrder null.
    return Results(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        alternateSolutionsData = alternateSolutionsData,
        numSolutionsData = numSolutionsData,
        optionsData = optionsData,
        marks = marks ?: throw Util.missingProperty("marks", "marks", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        subOrder = subOrder,
        question = question ?: throw Util.missingProperty("question", "question", reader),
        solutionData = solutionData,
        youtubeId = youtubeId ?: throw Util.missingProperty("youtubeId", "youtube_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Results?) {
    // Null input is refused; a nullSafe() wrapper handles null before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    // Null lists and a null subOrder go to their nullable adapters; whether the key then appears
    // as null or is dropped depends on the writer's serializeNulls setting.
    writer.name("alternate_solutions_data")
    nullableListOfAlternateSolutionsDataAdapter.toJson(writer, value.alternateSolutionsData)
    writer.name("num_solutions_data")
    nullableListOfNumSolutionsDataAdapter.toJson(writer, value.numSolutionsData)
    writer.name("options_data")
    nullableListOfOptionsDataAdapter.toJson(writer, value.optionsData)
    writer.name("marks")
    intAdapter.toJson(writer, value.marks)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("sub_order")
    nullableIntAdapter.toJson(writer, value.subOrder)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("solution_data")
    nullableListOfSolutionDataAdapter.toJson(writer, value.solutionData)
    writer.name("youtube_id")
    stringAdapter.toJson(writer, value.youtubeId)
    writer.endObject()
  }
}
