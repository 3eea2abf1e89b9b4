/*
 * Converts between a JSON object with the keys "optionID" and "selected" and an OptionCleaned, for
 * Moshi. fromJson matches keys by index against a prebuilt options list and records in a bitmask
 * whether optionID was read. It then calls the constructor directly or, when optionID was absent,
 * a mask-taking constructor found by reflection and cached in constructorRef. toJson writes both
 * fields in a fixed order and rejects a null value.
 */
package com.telnerio.api.model.mocktests.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionCleanedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OptionCleaned>() {
  /**
   * The position of each name here is the index selectName returns in fromJson: 0 for optionID and
   * 1 for selected.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionID",
      "selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "optionID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "selected")

  @Volatile
  private var constructorRef: Constructor<OptionCleaned>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OptionCleaned").append(')')
  }

  override fun fromJson(reader: JsonReader): OptionCleaned {
    var optionID: Int = 0
    var selected: String? = null
    // Bit 0 stays set while optionID is unread, so the mask ends as -1 when the key is absent and
    // 0xfffffffe once it has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          optionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionID",
              "optionID", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          selected = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When optionID was read, every argument is known and the plain constructor is called without
    // reflection.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST") return OptionCleaned(
        optionID = optionID,
        selected = selected ?: throw Util.missingProperty("selected", "selected", reader)
      )
    } else {
      // For example, {"selected":"x"} leaves mask0 at -1, and passing that mask tells this
      // constructor to use the default for optionID instead of the 0 placeholder.
      val localConstructor: Constructor<OptionCleaned> = this.constructorRef ?:
          OptionCleaned::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          optionID,
          selected ?: throw Util.missingProperty("selected", "selected", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OptionCleaned?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionID")
    intAdapter.toJson(writer, value_.optionID)
    writer.name("selected")
    stringAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
