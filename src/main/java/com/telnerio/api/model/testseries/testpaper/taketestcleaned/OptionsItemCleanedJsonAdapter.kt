/*
 * Converts OptionsItemCleaned to and from a JSON object, with the int and string adapters handling
 * each field's value. fromJson records in a bit mask which keys arrived, then picks a constructor:
 * the plain one when both were read, otherwise a reflective one that fills the absent fields with
 * their declared defaults. toJson writes both fields in a fixed order.
 */
package com.telnerio.api.model.testseries.testpaper.taketestcleaned

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OptionsItemCleanedJsonAdapter(moshi: Moshi) : JsonAdapter<OptionsItemCleaned>() {
  /**
   * The key order fixes what selectName returns: 0 for optionID, 1 for selected, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionID",
      "selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "optionID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "selected")

  @Volatile
  private var constructorRef: Constructor<OptionsItemCleaned>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OptionsItemCleaned").append(')') }

  override fun fromJson(reader: JsonReader): OptionsItemCleaned {
    var optionID: Int? = 0
    var selected: String? = null
    // Every bit starts set; reading optionID clears bit 0 and reading selected clears bit 1, so a
    // bit left set means that field takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          optionID = intAdapter.fromJson(reader)
          if (optionID == null) {
            throw Util.unexpectedNull("optionID", "optionID", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          selected = stringAdapter.fromJson(reader)
          if (selected == null) {
            throw Util.unexpectedNull("selected", "selected", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, the low two bits are clear and mask0 is 0xfffffffc. With
    // selected missing, mask0 stays 0xfffffffe, so the else branch passes null for it and bit 1
    // tells the constructor to use its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      OptionsItemCleaned(
          optionID = optionID!!,
          selected = selected!!
      )
    } else {
      // This Kotlin defaults constructor takes the parameters plus the mask and a marker; it is
      // found by reflection once and then cached in constructorRef.
      val localConstructor = this.constructorRef ?:
          OptionsItemCleaned::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          optionID,
          selected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OptionsItemCleaned?) {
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
