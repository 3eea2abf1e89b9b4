/*
 * Converts JSON objects with eight known keys to Resources values and back through Moshi. fromJson
 * reads keys in any order, passes each value to a shared string, int or nullable-string adapter,
 * and records in a bit mask which keys appeared. When every key appeared it calls the primary
 * constructor directly. Otherwise it calls the Resources synthetic defaults constructor by
 * reflection, caching it after the first lookup. toJson always writes all eight keys in one fixed
 * order.
 */
package com.telnerio.api.model.studentsubjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResourcesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Resources>() {
  /**
   * Each name's position here is the index selectName returns, so it must match the when branches
   * in fromJson; reordering would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("symbol", "color", "name",
      "data_type", "logo", "id", "logo_mobile", "logo_mobile2")

  /**
   * Shared by the five required string fields; each call site turns a null result into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dataType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logoMobile2")

  /**
   * Caches the reflective defaults constructor; Volatile publishes it across threads, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Resources>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Resources").append(')') }

  override fun fromJson(reader: JsonReader): Resources {
    var symbol: String? = null
    var color: String? = null
    var name: String? = null
    var dataType: Int = 0
    var logo: String? = null
    var id: Int = 0
    var logoMobile: String? = null
    var logoMobile2: String? = null

    // Starts with all 32 bits set; each key read clears its own bit, 0 to 7, so a bit still set
    // marks a constructor parameter that takes its default.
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
          symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          dataType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
              "data_type", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          logoMobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoMobile",
              "logo_mobile", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          // Clears bit 7 even for an explicit JSON null, so null is passed instead of the
          // parameter's default.
          logoMobile2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Equals 0xffffff00 only when all eight low bits were cleared; for example, omitting just
    // logo_mobile2 leaves 0xffffff80 and takes the reflective branch.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters are present
      Resources(
        symbol = symbol as String,
        color = color as String,
        name = name as String,
        dataType = dataType,
        logo = logo as String,
        id = id,
        logoMobile = logoMobile as String,
        logoMobile2 = logoMobile2
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Resources> = this.constructorRef ?:
          Resources::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask argument tells the synthetic constructor which arguments to replace with
      // defaults; the placeholder zeros and nulls in those slots are ignored.
      localConstructor.newInstance(
          symbol,
          color,
          name,
          dataType,
          logo,
          id,
          logoMobile,
          logoMobile2,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Emits every property under its JSON name in the same order as options; a null Resources is
   * rejected instead of being written.
   */
  override fun toJson(writer: JsonWriter, value_: Resources?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("data_type")
    intAdapter.toJson(writer, value_.dataType)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("logo_mobile")
    stringAdapter.toJson(writer, value_.logoMobile)
    writer.name("logo_mobile2")
    nullableStringAdapter.toJson(writer, value_.logoMobile2)
    writer.endObject()
  }
}
