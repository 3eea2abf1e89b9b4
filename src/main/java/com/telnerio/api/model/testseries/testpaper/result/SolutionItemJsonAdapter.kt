/*
 * Reads and writes SolutionItem as a JSON object for Moshi, matching keys by position in a fixed
 * option list and handing each value to a String, Int or nullable String adapter. fromJson gathers
 * the fields in locals, then uses the plain constructor when solution_id was present. Otherwise it
 * uses Kotlin's default-arguments constructor, found by reflection and cached, so solution_id
 * becomes 0. toJson writes all four keys in a fixed order.
 */
package com.telnerio.api.model.testseries.testpaper.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolutionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SolutionItem>() {

  /**
   * selectName returns the index in this list, so this order fixes the when branches below; keys
   * not in the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("explanation", "solution",
      "solution_id", "user_answer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "explanation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "solutionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userAnswer")

  /**
   * Cached after the first reflective lookup; volatile so a reference stored by one thread is seen
   * by the others.
   */
  @Volatile
  private var constructorRef: Constructor<SolutionItem>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SolutionItem").append(')')
    }

  override fun fromJson(reader: JsonReader): SolutionItem {
    var explanation: String? = null
    var solution: String? = null
    var solutionId: Int? = 0
    var userAnswer: String? = null
    // All bits start set, meaning use the default; bit 2 (value 4) maps to solutionId, the third
    // parameter, and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            explanation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explanation",
                "explanation", reader)
        }
        1 -> {
            solution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
                "solution", reader)
        }
        2 -> {
            solutionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solutionId",
                "solution_id", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            userAnswer = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading solution_id turns -1 into -5, which equals this value, so no reflection is
    // needed; without that key the mask stays -1 and solutionId falls back to 0.
    if (mask0 == 0xfffffffb.toInt()) {
      return SolutionItem(
        explanation = explanation ?: throw Util.missingProperty("explanation", "explanation",
            reader),
        solution = solution ?: throw Util.missingProperty("solution", "solution", reader),
        solutionId = solutionId!!,
        userAnswer = userAnswer
      )
    }
    val localConstructorRef = this.constructorRef
    val constructorRef = localConstructorRef ?: SolutionItem::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {  this.constructorRef = it  }
    return constructorRef.newInstance(
        explanation ?: throw Util.missingProperty("explanation", "explanation", reader),
        solution ?: throw Util.missingProperty("solution", "solution", reader),
        solutionId,
        userAnswer,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SolutionItem?) {
    // Null input is rejected; callers that need null output wrap the adapter with nullSafe.
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("explanation")
    stringAdapter.toJson(writer, value_.explanation)
    writer.name("solution")
    stringAdapter.toJson(writer, value_.solution)
    writer.name("solution_id")
    intAdapter.toJson(writer, value_.solutionId)
    writer.name("user_answer")
    nullableStringAdapter.toJson(writer, value_.userAnswer)
    writer.endObject()
  }
}
