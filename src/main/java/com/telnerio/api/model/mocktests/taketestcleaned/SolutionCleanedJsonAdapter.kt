/*
 * Converts a user solution to and from a two-key JSON object, and maps the JSON key user_answer to
 * the userAnswer property. Reading uses a one-bit mask to record whether id was present. When id
 * is absent, the object is built through a cached defaults constructor so that id takes its
 * declared default. Writing always emits both keys.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolutionCleanedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SolutionCleaned>() {
  /**
   * Index 0 matches id and index 1 matches user_answer in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user_answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userAnswer")

  @Volatile
  private var constructorRef: Constructor<SolutionCleaned>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SolutionCleaned)"

  override fun fromJson(reader: JsonReader): SolutionCleaned {
    var id: Int? = 0
    var userAnswer: String? = null
    // Bit 0 stands for id. The value -1 means id still needs its default, and -2 means it was
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null id throws rather than using the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = -2
        }
        1 -> {
          // userAnswer has no default, so an absent key throws missingProperty on either path.
          userAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAnswer",
              "user_answer", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"user_answer":"B"} leaves the mask at -1, so the reflective path runs and id
    // gets its declared default in place of the local 0.
    if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      return SolutionCleaned(
          id!!,
          userAnswer ?: throw Util.missingProperty("userAnswer", "user_answer", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor = this.constructorRef ?:
          SolutionCleaned::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask selects which arguments the constructor replaces with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          userAnswer ?: throw Util.missingProperty("userAnswer", "user_answer", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws here, so wrap the adapter in nullSafe to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SolutionCleaned?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("user_answer")
    stringAdapter.toJson(writer, value_.userAnswer)
    writer.endObject()
  }
}
