/*
 * Converts Option objects to and from JSON objects with the keys is_correct, option, option_id and
 * selected. fromJson collects values into locals and uses one mask bit to record whether option_id
 * arrived. With option_id present the plain constructor runs; otherwise a reflectively found
 * defaults constructor, cached in constructorRef, supplies the declared default of 0. A null or
 * absent is_correct, option or selected, and a null option_id, make fromJson throw.
 */
package com.telnerio.api.model.mocktests.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Option>() {
  /**
   * Each key's position here is the index selectName returns and the when branch in fromJson that
   * handles it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_correct", "option",
      "option_id", "selected")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCorrect")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "option")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "optionId")

  /**
   * Filled on the first fromJson call that lacks option_id and reused afterwards; concurrent first
   * calls at worst repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Option>? = null

  /**
   * 28 is the exact length of GeneratedJsonAdapter(Option), 21 + 6 + 1 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Option").append(')') }

  override fun fromJson(reader: JsonReader): Option {
    var isCorrect: Boolean? = null
    var option: String? = null
    // optionId is the only defaulted parameter, at position 2, so its arrival clears bit 2 of the
    // mask.
    var optionId: Int = 0
    var selected: Boolean? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isCorrect = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isCorrect", "is_correct", reader)
        1 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option", "option",
            reader)
        2 -> {
            optionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
                "option_id", reader)
            // 0xfffffffb is -1 with bit 2 cleared.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
            "selected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when option_id was read; otherwise it is still -1 and the
    // defaults path runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Option(
        isCorrect = isCorrect ?: throw Util.missingProperty("isCorrect", "is_correct", reader),
        option = option ?: throw Util.missingProperty("option", "option", reader),
        optionId = optionId,
        selected = selected ?: throw Util.missingProperty("selected", "selected", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The signature is the four declared parameter types followed by the Int mask and the marker
      // class.
      localConstructor =
          Option::class.java.getDeclaredConstructor(Boolean::class.java, String::class.java,
          Int::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
    }
    // With mask -1, bit 2 is set, so the constructor drops the 0 passed for optionId and uses the
    // declared default; the trailing null fills the marker slot.
    val `instance` = localConstructor.newInstance(
        isCorrect ?: throw Util.missingProperty("isCorrect", "is_correct", reader),
        option ?: throw Util.missingProperty("option", "option", reader),
        optionId,
        selected ?: throw Util.missingProperty("selected", "selected", reader),
        mask0,
        null
    )
    return `instance`
  }

  /**
   * All four keys are always written, so output read back here takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: Option?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_correct")
    booleanAdapter.toJson(writer, value_.isCorrect)
    writer.name("option")
    stringAdapter.toJson(writer, value_.option)
    writer.name("option_id")
    intAdapter.toJson(writer, value_.optionId)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
