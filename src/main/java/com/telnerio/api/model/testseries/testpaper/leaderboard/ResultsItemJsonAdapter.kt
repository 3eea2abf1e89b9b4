/*
 * Converts ResultsItem to and from a JSON object for Moshi. fromJson reads the keys in one pass,
 * keeps decoded values in locals and clears one bit of a mask for each key seen. If every key was
 * seen it calls the primary constructor. Otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached, and passes the mask so absent properties take their
 * declared defaults.
 */
package com.telnerio.api.model.testseries.testpaper.leaderboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultsItem>() {
  /**
   * List position is the index selectName returns, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "attempted_at",
      "correct", "incorrect", "user_name", "not_attempted", "time_taken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "score")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "correct")

  /**
   * Set on the first read that lacks a key; concurrent first reads may each look it up and store
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<ResultsItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ResultsItem)"

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ResultsItem {
    var result: ResultsItem? = null
    reader.beginObject()
    var score: String? = null
    var attemptedAt: String? = null
    // Int locals start at 0, not null, because they go to the default constructor as primitives;
    // for an absent key the mask bit, not this 0, decides the value.
    var correct: Int? = 0
    var incorrect: Int? = 0
    var userName: String? = null
    var notAttempted: Int? = 0
    var timeTaken: Int? = 0
    // Each set bit among the low seven marks a property not yet read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws here instead of taking the default; only an absent key gets the
          // default.
          score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          attemptedAt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("attemptedAt", "attempted_at", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          correct = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correct", "correct",
              reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          incorrect = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incorrect",
              "incorrect", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "user_name", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          notAttempted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notAttempted",
              "not_attempted", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          timeTaken = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeTaken",
              "time_taken", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // All seven fields were present, so no defaults are needed
    if (mask0 == -128) {
      // -1 with its low seven bits cleared is -128; the assertions hold because each read either
      // stored a value or threw.
      result = ResultsItem(
          score = score!!,
          attemptedAt = attemptedAt!!,
          correct = correct!!,
          incorrect = incorrect!!,
          userName = userName!!,
          notAttempted = notAttempted!!,
          timeTaken = timeTaken!!
      )
    } else {
      // Example: with only score and correct present, bits 0 and 2 are cleared, mask0 is -6, and
      // the other five properties get their defaults.
      val localConstructor: Constructor<ResultsItem>? = this.constructorRef
      if (localConstructor == null) {
        // The synthetic constructor takes the seven properties, the int mask of parameters to
        // default, and a marker argument passed as null.
        val constructor = ResultsItem::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        result = constructor.newInstance(
            score,
            attemptedAt,
            correct,
            incorrect,
            userName,
            notAttempted,
            timeTaken,
            mask0,
            null)
      } else {
        result = localConstructor.newInstance(score, attemptedAt, correct, incorrect, userName,
            notAttempted, timeTaken, mask0, null)
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ResultsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when it equals its default.
    writer.beginObject()
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("attempted_at")
    stringAdapter.toJson(writer, value_.attemptedAt)
    writer.name("correct")
    intAdapter.toJson(writer, value_.correct)
    writer.name("incorrect")
    intAdapter.toJson(writer, value_.incorrect)
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("not_attempted")
    intAdapter.toJson(writer, value_.notAttempted)
    writer.name("time_taken")
    intAdapter.toJson(writer, value_.timeTaken)
    writer.endObject()
  }
}
