/*
 * Converts OptionsItem to and from JSON with Moshi. fromJson matches the three names by their
 * index in options and skips unknown names. It clears one bit of mask0 per field read: bit 0 for
 * optionID, bit 1 for selected and bit 2 for option. When all three arrive, the primary
 * constructor is called directly. Otherwise the defaulting constructor is found by reflection
 * once, cached in constructorRef, and handed the mask so absent fields take their declared
 * defaults. toJson writes all three fields in declaration order.
 */
package com.telnerio.api.model.testseries.testpaper.taketest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionsItemJsonAdapter(moshi: Moshi) : JsonAdapter<OptionsItem>() {

  private val options: JsonReader.Options = JsonReader.Options.of("optionID", "selected",
      "option")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "optionID")

  /**
   * A single String adapter serves both selected and option.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "selected")

  @Volatile
  private var constructorRef: Constructor<OptionsItem>? = null

  override fun fromJson(reader: JsonReader): OptionsItem {
    // optionID starts at 0 rather than null, but a missing key still leaves bit 0 set, so the
    // constructor applies the default.
    var optionID: Int? = 0
    var selected: String? = null
    var option: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three fields throws instead of using the default.
          optionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionID",
              "optionID", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          selected = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option", "option",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared; for example, JSON lacking option leaves mask0 at
    // 0xfffffffc and takes the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OptionsItem(
          optionID = optionID as Int,
          selected = selected as String,
          option = option as String
      )
    }
    val localConstructor: Constructor<OptionsItem>? = constructorRef
    return if (localConstructor == null) {
      // The signature is the three field types, then an int mask and the marker type;
      // getDeclaredConstructor throws if no such constructor exists.
      val constructor = OptionsItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)!!
      this.constructorRef = constructor
      // Fields still null here are ignored, because their mask bits tell the constructor to use
      // defaults instead.
      constructor.newInstance(optionID, selected, option, mask0, null)
    } else {
      localConstructor.newInstance(optionID, selected, option, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OptionsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionID")
    intAdapter.toJson(writer, value_.optionID)
    writer.name("selected")
    stringAdapter.toJson(writer, value_.selected)
    writer.name("option")
    stringAdapter.toJson(writer, value_.option)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OptionsItem").append(')') }
}
