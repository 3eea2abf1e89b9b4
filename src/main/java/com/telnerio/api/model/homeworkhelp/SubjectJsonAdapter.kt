/*
 * Converts Subject to and from JSON through int, string and boolean delegate adapters obtained
 * from the Moshi instance. fromJson requires id and name, treats isSelected as optional and skips
 * unknown keys. Only isSelected has a default, so the mask records just that one parameter. When
 * isSelected was read, the primary constructor is called; otherwise a cached reflective synthetic
 * constructor fills in false. toJson writes all three keys, isSelected included.
 */
package com.telnerio.api.model.homeworkhelp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [Subject].
 *
 * @see Subject
 */
public class SubjectJsonAdapter(moshi: Moshi) : JsonAdapter<Subject>() {
  /**
   * isSelected is matched by its Kotlin property name because that field carries no Json
   * annotation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<Subject>? = null

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(Subject): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Subject").append(')')
  }

  override fun fromJson(reader: JsonReader): Subject? {
    var id: Int? = null
    var name: String? = null
    var isSelected: Boolean? = false
    // Only bit 2, for the third parameter isSelected, is ever cleared; the bits for id and name
    // stay set because those parameters have no default.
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
          // An explicit null for id or name throws unexpectedNull here, while a missing key is
          // reported by missingProperty after the loop.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          isSelected = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSelected", "isSelected", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"id":3,"name":"Math"} leaves mask0 at -1, so the reflective path runs and
    // isSelected becomes false.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      return Subject(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          isSelected = isSelected!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor

      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Subject::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // id is checked before name, so when both are missing the error names id.
      return localConstructor!!.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          isSelected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Subject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
