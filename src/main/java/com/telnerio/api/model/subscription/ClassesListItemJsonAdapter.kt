/*
 * Reads and writes ClassesListItem as a JSON object with text and id keys, and ignores unknown
 * keys. While reading, each key found clears its own bit in mask0. A fully populated object goes
 * straight to the primary constructor. A partial one goes through a lazily cached reflective
 * constructor that substitutes the declared defaults. toJson emits text then id on every call.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ClassesListItemJsonAdapter(moshi: Moshi) : JsonAdapter<ClassesListItem>() {
  /**
   * The when branches in fromJson depend on this order: text is index 0 and id is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<ClassesListItem>? = null

  /**
   * 37 is 21 for the prefix, 15 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ClassesListItem").append(')') }

  override fun fromJson(reader: JsonReader): ClassesListItem {
    var text: String? = null
    // If id never appears, this 0 is what reaches the reflective constructor, where its set mask
    // bit makes it unused.
    var id: Int? = 0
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
    // 0xfffffffc means bits 0 and 1 were both cleared, so text and id were read.
    if (mask0 == 0xfffffffc.toInt()) {
      return ClassesListItem(
        text!!,
        id!!
      )
    }
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // Takes both properties, the Int mask and the marker. With only text present, mask0 is
      // 0xfffffffd, so id falls back to 0.
      constructorRef =
          ClassesListItem::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef.newInstance(text, id, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ClassesListItem?) {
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
