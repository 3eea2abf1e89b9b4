/*
 * Converts JSON objects to and from CategoryItem through Moshi, mapping twelve snake_case keys to
 * its properties. fromJson reads the keys in any order into nullable locals, throws at once on an
 * explicit null, and throws on a missing required key after the object closes. item_free and
 * item_paid may be absent, and mask0 records which of them arrived. When both arrived, fromJson
 * calls the constructor directly; otherwise it calls the defaults-taking constructor by
 * reflection, caching it in constructorRef. toJson writes all twelve keys in a fixed order and
 * refuses a null value.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryItem>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("symbol", "color", "web_url",
      "name", "data_type", "logo", "id", "logo_mobile", "logo_mobile2", "item_free", "item_paid",
      "is_hidden")

  /**
   * One adapter serves every String property; the last argument only names a property for
   * reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dataType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isHidden")

  /**
   * Caches the constructor found by reflection so the lookup runs once. If two first calls race,
   * each looks it up and stores an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<CategoryItem>? = null

  /**
   * Capacity 34 is exactly the result length: 21 for the prefix, 12 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryItem").append(')') }

  override fun fromJson(reader: JsonReader): CategoryItem {
    // mask0 starts with every bit set. Bits 9 and 10 stand for itemFree and itemPaid and are
    // cleared when those keys are read, so a bit still set means that value was absent.
    var mask0 = -1
    // Each local stays null until its key is read; a repeated key overwrites the earlier value.
    var symbol: String? = null
    var color: String? = null
    var webUrl: String? = null
    var name: String? = null
    var dataType: Int? = null
    var logo: String? = null
    var id: Int? = null
    var logoMobile: String? = null
    var logoMobile2: String? = null
    var itemFree: String? = null
    var itemPaid: String? = null
    var isHidden: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is never stored but throws through unexpectedNull, so a local that is still
        // null after the loop always means the key was absent.
        0 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
            "symbol", reader)
        1 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        2 -> webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl",
            "web_url", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> dataType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
            "data_type", reader)
        5 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        6 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> logoMobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoMobile",
            "logo_mobile", reader)
        8 -> logoMobile2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoMobile2",
            "logo_mobile2", reader)
        9 -> {
          itemFree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemFree",
              "item_free", reader)
          // $mask is inverted, so this sets the 9th bit to 0!
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          itemPaid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemPaid",
              "item_paid", reader)
          // $mask is inverted, so this sets the 10th bit to 0!
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden",
            "is_hidden", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff9ff is -1 with bits 9 (0x200) and 10 (0x400) cleared, so this branch runs only when
    // both item_free and item_paid appeared. That is also why the plain casts below hold. For
    // example, with only item_free present, mask0 ends as 0xfffffdff and the reflective path is
    // taken.
    if (mask0 == 0xfffff9ff.toInt()) {
      // All parameters with reflection-readable defaults were present.
      return CategoryItem(
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        webUrl = webUrl ?: throw Util.missingProperty("webUrl", "web_url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        dataType = dataType ?: throw Util.missingProperty("dataType", "data_type", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        logoMobile = logoMobile ?: throw Util.missingProperty("logoMobile", "logo_mobile", reader),
        logoMobile2 = logoMobile2 ?: throw Util.missingProperty("logoMobile2", "logo_mobile2",
            reader),
        itemFree = itemFree as String,
        itemPaid = itemPaid as String,
        isHidden = isHidden ?: throw Util.missingProperty("isHidden", "is_hidden", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<CategoryItem> = this.constructorRef ?:
        CategoryItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required properties still throw missingProperty here. itemFree and itemPaid may be null, and
    // the bits still set in mask0 tell the constructor which of them to take from its defaults;
    // null fills the trailing marker parameter.
    return localConstructor.newInstance(
        symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        color ?: throw Util.missingProperty("color", "color", reader),
        webUrl ?: throw Util.missingProperty("webUrl", "web_url", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        dataType ?: throw Util.missingProperty("dataType", "data_type", reader),
        logo ?: throw Util.missingProperty("logo", "logo", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        logoMobile ?: throw Util.missingProperty("logoMobile", "logo_mobile", reader),
        logoMobile2 ?: throw Util.missingProperty("logoMobile2", "logo_mobile2", reader),
        itemFree,
        itemPaid,
        isHidden ?: throw Util.missingProperty("isHidden", "is_hidden", reader),
        mask0,
        null
    )
  }

  /**
   * Writes every property, including item_free and item_paid, in the same key order as options;
   * the null check runs first, so nothing is written for a null value.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("web_url")
    stringAdapter.toJson(writer, value_.webUrl)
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
    stringAdapter.toJson(writer, value_.logoMobile2)
    writer.name("item_free")
    stringAdapter.toJson(writer, value_.itemFree)
    writer.name("item_paid")
    stringAdapter.toJson(writer, value_.itemPaid)
    writer.name("is_hidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.endObject()
  }
}
