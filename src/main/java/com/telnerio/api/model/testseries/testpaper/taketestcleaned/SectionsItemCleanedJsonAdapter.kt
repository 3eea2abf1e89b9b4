/*
 * Converts between JSON objects and SectionsItemCleaned values with Moshi, reading the six known
 * keys in any order and always writing all six back in a fixed order. Each value goes through a
 * per-type adapter taken from the Moshi instance when the adapter is built. fromJson keeps an int
 * mask of which of secQuesLimitExceed, sectionID and testSectionName were seen. If all three
 * appear it calls the primary constructor; otherwise it calls the Kotlin defaults constructor by
 * reflection and caches that Constructor in a volatile field.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "RedundantNullableReturnType", "DEPRECATION")
class SectionsItemCleanedJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsItemCleaned>() {
  /**
   * selectName returns the index of the matched name in this list, so the numbered when branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questions", "secAttemptQues", "secQuesLimit",
      "secQuesLimitExceed", "sectionID", "testSectionName")

  private val nullableListOfQuestionsItemCleanedAdapter:
      JsonAdapter<List<QuestionsItemCleaned>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      QuestionsItemCleaned::class.java), emptySet(), "questions")

  /**
   * Used for both secAttemptQues and secQuesLimit; it uses the boxed Integer type, so a JSON null
   * reads as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "secAttemptQues")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "secQuesLimitExceed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sectionID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testSectionName")

  @Volatile
  private var constructorRef: Constructor<SectionsItemCleaned>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SectionsItemCleaned").append(')') }

  override fun fromJson(reader: JsonReader): SectionsItemCleaned {
      var questions: List<QuestionsItemCleaned>? = null
      var secAttemptQues: Int? = null
      var secQuesLimit: Int? = null
      // These non-null starting values matter on the reflective path, where these slots are
      // primitive and newInstance cannot unbox a null.
      var secQuesLimitExceed: Boolean? = false
      var sectionID: Int? = 0
      var testSectionName: String? = null
      // All bits start set; clearing bit 3, 4 or 5 records that the constructor parameter at that
      // position was read from JSON.
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            questions = nullableListOfQuestionsItemCleanedAdapter.fromJson(reader)
          }
          1 -> {
            secAttemptQues = nullableIntAdapter.fromJson(reader)
          }
          2 -> {
            secQuesLimit = nullableIntAdapter.fromJson(reader)
          }
          3 -> {
            // A JSON null here throws JsonDataException through unexpectedNull instead of being
            // stored; a repeated key overwrites the earlier value.
            secQuesLimitExceed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "secQuesLimitExceed", "secQuesLimitExceed", reader)
            mask = mask and (1 shl 3).inv()
          }
          4 -> {
            sectionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionID",
                "sectionID", reader)
            mask = mask and (1 shl 4).inv()
          }
          5 -> {
            testSectionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "testSectionName", "testSectionName", reader)
            mask = mask and (1 shl 5).inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared, so equality means all three keys appeared.
      // Example: with sectionID missing the mask ends as 0xffffffd7, and the reflective branch
      // runs.
      if (mask == 0xffffffc7.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return SectionsItemCleaned(
            questions = questions,
            secAttemptQues = secAttemptQues,
            secQuesLimit = secQuesLimit,
            secQuesLimitExceed = secQuesLimitExceed as Boolean,
            sectionID = sectionID as Int,
            testSectionName = testSectionName as String
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SectionsItemCleaned> = this.constructorRef ?:
            SectionsItemCleaned::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing mask tells the synthetic constructor which parameters take their declared
        // defaults, and the null fills the marker slot.
        return localConstructor.newInstance(
            questions,
            secAttemptQues,
            secQuesLimit,
            secQuesLimitExceed,
            sectionID,
            testSectionName,
            mask,
            null
        )
      }
  }

  /**
   * Writes every field, nullable ones included, in the same order as options; a null value throws,
   * so callers that need nulls wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: SectionsItemCleaned?): Unit {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("questions")
      nullableListOfQuestionsItemCleanedAdapter.toJson(writer, value.questions)
      writer.name("secAttemptQues")
      nullableIntAdapter.toJson(writer, value.secAttemptQues)
      writer.name("secQuesLimit")
      nullableIntAdapter.toJson(writer, value.secQuesLimit)
      writer.name("secQuesLimitExceed")
      booleanAdapter.toJson(writer, value.secQuesLimitExceed)
      writer.name("sectionID")
      intAdapter.toJson(writer, value.sectionID)
      writer.name("testSectionName")
      stringAdapter.toJson(writer, value.testSectionName)
      writer.endObject()
  }
}
