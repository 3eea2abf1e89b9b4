/*
 * Reads and writes a Section as a JSON object through Moshi, handing ints, the question list and
 * the section name to adapters obtained once in the constructor. fromJson collects each known key
 * into a local and records in mask0 whether section_id appeared. It then calls either the plain
 * Section constructor or a cached reflective constructor that takes the mask, so Section supplies
 * its own default for sectionId. toJson writes all seven keys in a fixed order.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
  /**
   * The index of each name here is the branch number selectName returns in fromJson, so reordering
   * the names breaks the when mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("correctAnswered",
      "ignoredCount", "incorrectAnswered", "notAnswered", "questions", "section_id",
      "test_section_name")

  /**
   * One Int adapter serves all five integer fields, for both reading and writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "correctAnswered")

  /**
   * The list adapter is nullable, so questions may be JSON null or absent; either way Section
   * receives null.
   */
  private val nullableListOfQuestionAdapter: JsonAdapter<List<Question>?> =
      moshi.adapter<List<Question>?>(Types.newParameterizedType(List::class.java,
      Question::class.java), emptySet(), "questions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testSectionName")

  @Volatile
  private var constructorRef: Constructor<Section>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Section)"

  override fun fromJson(reader: JsonReader): Section {
    var correctAnswered: Int? = null
    var ignoredCount: Int? = null
    var incorrectAnswered: Int? = null
    var notAnswered: Int? = null
    var questions: List<Question>? = null
    // This 0 is passed when section_id is absent, but bit 5 then stays set and Section's default
    // replaces it.
    var sectionId: Int = 0
    var testSectionName: String? = null
    // Bit set = use the constructor default for that parameter.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins. Required ints reject
        // an explicit JSON null here; an absent key is reported later by missingProperty.
        0 -> correctAnswered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctAnswered",
            "correctAnswered", reader)
        1 -> ignoredCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ignoredCount",
            "ignoredCount", reader)
        2 -> incorrectAnswered = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("incorrectAnswered", "incorrectAnswered", reader)
        3 -> notAnswered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notAnswered",
            "notAnswered", reader)
        4 -> questions = nullableListOfQuestionAdapter.fromJson(reader)
        5 -> {
          // For example, -1 and 0xffffffdf clears only bit 5 (value 32), leaving exactly the value
          // tested after endObject.
          sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
              "section_id", reader)
          // sectionId (parameter 5) was given, so its default is not needed.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> testSectionName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("testSectionName", "test_section_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value pending; skipValue consumes it so hasNext moves on to the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when section_id was read, so every argument is known and the ordinary constructor
    // suffices.
    if (mask0 == 0xffffffdf.toInt()) {
      return Section(
          correctAnswered ?: throw Util.missingProperty("correctAnswered", "correctAnswered", reader),
          ignoredCount ?: throw Util.missingProperty("ignoredCount", "ignoredCount", reader),
          incorrectAnswered ?: throw Util.missingProperty("incorrectAnswered", "incorrectAnswered",
              reader),
          notAnswered ?: throw Util.missingProperty("notAnswered", "notAnswered", reader),
          questions,
          sectionId,
          testSectionName ?: throw Util.missingProperty("testSectionName", "test_section_name",
              reader)
      )
    }
    // Some defaulted parameters are missing: use the synthetic defaults constructor.
    val localConstructor: Constructor<Section> = this.constructorRef
        ?: Section::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The arguments follow Section's parameter order, then mask0 and a null marker; absent
    // required fields still throw missingProperty, so only sectionId can fall back to a default.
    return localConstructor.newInstance(
        correctAnswered ?: throw Util.missingProperty("correctAnswered", "correctAnswered", reader),
        ignoredCount ?: throw Util.missingProperty("ignoredCount", "ignoredCount", reader),
        incorrectAnswered ?: throw Util.missingProperty("incorrectAnswered", "incorrectAnswered",
            reader),
        notAnswered ?: throw Util.missingProperty("notAnswered", "notAnswered", reader),
        questions,
        sectionId,
        testSectionName ?: throw Util.missingProperty("testSectionName", "test_section_name",
            reader),
        mask0,
        null
    )
  }

  /**
   * The key names match those in options, so output read back through fromJson maps to the same
   * fields.
   */
  override fun toJson(writer: JsonWriter, value_: Section?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correctAnswered")
    intAdapter.toJson(writer, value_.correctAnswered)
    writer.name("ignoredCount")
    intAdapter.toJson(writer, value_.ignoredCount)
    writer.name("incorrectAnswered")
    intAdapter.toJson(writer, value_.incorrectAnswered)
    writer.name("notAnswered")
    intAdapter.toJson(writer, value_.notAnswered)
    writer.name("questions")
    nullableListOfQuestionAdapter.toJson(writer, value_.questions)
    writer.name("section_id")
    intAdapter.toJson(writer, value_.sectionId)
    writer.name("test_section_name")
    stringAdapter.toJson(writer, value_.testSectionName)
    writer.endObject()
  }
}
