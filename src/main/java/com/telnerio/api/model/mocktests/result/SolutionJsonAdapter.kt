/*
 * Converts Solution to and from a JSON object with Moshi, reading keys into locals and then
 * building the object. explanation and solution are required non-null strings, and user_answer may
 * be null or absent. solution_id is optional: mask0 records whether it appeared, which decides
 * between the direct constructor and a cached reflective one that lets Solution apply its default.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolutionJsonAdapter(moshi: Moshi) : JsonAdapter<Solution>() {
  /**
   * Positions 0 to 3 are the branch numbers handled by the when in fromJson, so the order must
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("explanation", "solution",
      "solution_id", "user_answer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "explanation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "solutionId")

  /**
   * A separate nullable adapter lets user_answer accept JSON null, which the required strings
   * reject with unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userAnswer")

  @Volatile
  private var constructorRef: Constructor<Solution>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Solution)"

  override fun fromJson(reader: JsonReader): Solution {
    var explanation: String? = null
    var solution: String? = null
    // This 0 is only a placeholder; when solution_id is absent, bit 2 stays set and Solution's
    // default is used instead.
    var solutionId: Int = 0
    var userAnswer: String? = null
    // Bit set = use the constructor default for that parameter.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> explanation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("explanation", "explanation", reader)
        1 -> solution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solution",
            "solution", reader)
        2 -> {
          // For example, -1 and 0xfffffffb clears bit 2 (value 4), giving exactly the value tested
          // after endObject.
          solutionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solutionId",
              "solution_id", reader)
          // solutionId (parameter 2) was given, so its default is not needed.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // An absent key and a JSON null both leave userAnswer null.
        3 -> userAnswer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only when solution_id was present, so no default is needed.
    if (mask0 == 0xfffffffb.toInt()) {
      return Solution(
          explanation ?: throw Util.missingProperty("explanation", "explanation", reader),
          solution ?: throw Util.missingProperty("solution", "solution", reader),
          solutionId,
          userAnswer
      )
    }
    // Some defaulted parameters are missing: use the synthetic defaults constructor.
    val localConstructor: Constructor<Solution> = this.constructorRef
        ?: Solution::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached so the reflective lookup happens only once per adapter.
          this.constructorRef = it
        }
    // The arguments are Solution's four parameters, then the int mask and a null marker; a missing
    // explanation or solution still throws here.
    return localConstructor.newInstance(
        explanation ?: throw Util.missingProperty("explanation", "explanation", reader),
        solution ?: throw Util.missingProperty("solution", "solution", reader),
        solutionId,
        userAnswer,
        mask0,
        null
    )
  }

  /**
   * Writes the four keys under the same names options accepts, so fromJson can read the output
   * back.
   */
  override fun toJson(writer: JsonWriter, value_: Solution?) {
    if (value_ == null) {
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
