/*
 * Reads and writes SolutionItemCleaned JSON through Moshi, using per-type adapters for the id and
 * user_answer keys. fromJson records in a mask whether id appeared. If id is absent, it builds the
 * object through the cached Kotlin defaults constructor so that id takes its declared default.
 * user_answer is required on both paths.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolutionItemCleanedJsonAdapter(moshi: Moshi) : JsonAdapter<SolutionItemCleaned>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userAnswer")

  @Volatile
  private var constructorRef: Constructor<SolutionItemCleaned>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SolutionItemCleaned").append(')') }

  override fun fromJson(reader: JsonReader): SolutionItemCleaned {
      // Starts at 0 so that the primitive int slot of the reflective constructor can still be
      // filled when id is absent.
      var id: Int? = 0
      var userAnswer: String? = null
      var mask: Int = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            // This assigns rather than masks. 0xfffffffe is -1 with bit 0 cleared, and id is the
            // only defaulted parameter, so reading id twice gives the same mask.
            mask = 0xfffffffe.toInt()
          }
          1 -> {
            // The property name and the JSON name differ, so error messages report both userAnswer
            // and user_answer.
            userAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAnswer",
                "user_answer", reader)
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // True only when id was present; if the JSON has only user_answer, the mask stays -1 and the
      // reflective branch runs.
      if (mask == 0xfffffffe.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return SolutionItemCleaned(
            id = id as Int,
            userAnswer = userAnswer ?: throw Util.missingProperty("userAnswer", "user_answer",
                reader)
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SolutionItemCleaned> = this.constructorRef ?:
            SolutionItemCleaned::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // If user_answer is missing, missingProperty throws JsonDataException before the
        // constructor runs, because that parameter has no default.
        return localConstructor.newInstance(
            id,
            userAnswer ?: throw Util.missingProperty("userAnswer", "user_answer", reader),
            mask,
            null
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: SolutionItemCleaned?): Unit {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value.id)
      writer.name("user_answer")
      stringAdapter.toJson(writer, value.userAnswer)
      writer.endObject()
  }
}
