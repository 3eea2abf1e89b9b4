/*
 * Converts CategoriesItem to and from JSON for Moshi. fromJson matches each key against a fixed
 * option table and decodes its value with a shared Int or String adapter. Any field whose key
 * never appears gets a zero or empty default. toJson always writes all six keys in one fixed
 * order.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoriesItemJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesItem>() {
  /**
   * selectName returns the index of a matched name in this list, so this order must match the when
   * branches in fromJson; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parent", "mobile_logo", "name",
      "weight", "id", "web_logo")

  /**
   * This one Int adapter is shared by the parent, weight and id fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "parent")

  /**
   * This one String adapter is shared by the mobile_logo, name and web_logo fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobileLogo")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CategoriesItem").append(')') }

  /**
   * Only a missing key falls back to its default; a key present with an explicit JSON null throws.
   * For example, {"id":5,"extra":1} gives id 5, parent 0 and an empty name, and the extra key is
   * skipped.
   */
  override fun fromJson(reader: JsonReader): CategoriesItem {
    var parent: Int? = null
    var mobileLogo: String? = null
    var name: String? = null
    var weight: Int? = null
    var id: Int? = null
    var webLogo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parent", "parent",
            reader)
        1 -> mobileLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileLogo",
            "mobile_logo", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
            reader)
        4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> webLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webLogo",
            "web_logo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoriesItem(
        parent = parent ?: 0,
        mobileLogo = mobileLogo ?: "",
        name = name ?: "",
        weight = weight ?: 0,
        id = id ?: 0,
        webLogo = webLogo ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesItem?) {
    // A null value fails before anything is written, so the writer's state is untouched.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parent")
    intAdapter.toJson(writer, value_.parent)
    writer.name("mobile_logo")
    stringAdapter.toJson(writer, value_.mobileLogo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("web_logo")
    stringAdapter.toJson(writer, value_.webLogo)
    writer.endObject()
  }
}
