/*
 * Reads and writes ClassLevelCategoriesItem as a JSON object with text and id keys, and skips any
 * other key. fromJson clears one mask bit per key seen. When both keys were present it calls the
 * primary constructor; otherwise it calls a cached reflective constructor that applies the class
 * defaults of empty text and id 0. toJson always writes both keys.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ClassLevelCategoriesItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassLevelCategoriesItem>() {
  /**
   * Index 0 is text and index 1 is id, matching the when branches and the bits they clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<ClassLevelCategoriesItem>? = null

  /**
   * 46 is 21 for the prefix, 24 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ClassLevelCategoriesItem").append(')') }

  override fun fromJson(reader: JsonReader): ClassLevelCategoriesItem {
    var text: String? = null
    var id: Int? = 0
    // Bit 0 stands for text and bit 1 for id; a bit left set means that property takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              text = stringAdapter.fromJson(reader)
              if (text == null) {
                  throw unexpectedNull("text", "text", reader)
              }
              mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
              id = intAdapter.fromJson(reader)
              if (id == null) {
                  throw unexpectedNull("id", "id", reader)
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
    // Both keys seen clears bits 0 and 1, leaving 0xfffffffc.
    if (mask0 == 0xfffffffc.toInt()) {
      return ClassLevelCategoriesItem(
        text!!,
        id!!
      )
    }
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // Kotlin default-argument constructor: text, id, mask, marker. With only id present, mask0
      // is 0xfffffffe, so text becomes an empty string.
      constructorRef =
          ClassLevelCategoriesItem::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef.newInstance(text, id, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ClassLevelCategoriesItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
