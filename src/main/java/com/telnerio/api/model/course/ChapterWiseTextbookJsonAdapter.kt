/*
 * Converts JSON objects to and from ChapterWiseTextbook through Moshi. fromJson reads the six keys
 * in any order into nullable locals. It throws at once on an explicit null and, after the object
 * closes, on any missing key. It then calls the constructor directly, since every property is
 * required. toJson writes all six keys in a fixed order and rejects a null value.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChapterWiseTextbookJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterWiseTextbook>() {
  /**
   * selectName's index into this list picks the branch in fromJson, so both must keep the same
   * order; unlisted keys give -1 and are skipped along with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "is_enabled",
      "mobile_logo", "name", "web_logo", "label")

  /**
   * Shared by all five String properties; the last argument only names a property for reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnable")

  /**
   * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChapterWiseTextbook").append(')') }

  override fun fromJson(reader: JsonReader): ChapterWiseTextbook {
    // A local left null means its key never appeared, because explicit nulls throw when read; a
    // repeated key keeps its last value.
    var uuid: String? = null
    var isEnable: Boolean? = null
    var mobileLogo: String? = null
    var name: String? = null
    var webLogo: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> isEnable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
            "is_enabled", reader)
        2 -> mobileLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileLogo",
            "mobile_logo", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> webLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webLogo",
            "web_logo", reader)
        5 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor order, so the error names the first missing property in that
    // order, giving both its Kotlin name and its JSON key.
    return ChapterWiseTextbook(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        isEnable = isEnable ?: throw Util.missingProperty("isEnable", "is_enabled", reader),
        mobileLogo = mobileLogo ?: throw Util.missingProperty("mobileLogo", "mobile_logo", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        webLogo = webLogo ?: throw Util.missingProperty("webLogo", "web_logo", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  /**
   * The output always carries all six keys, so it meets the required-key checks in fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: ChapterWiseTextbook?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("is_enabled")
    booleanAdapter.toJson(writer, value_.isEnable)
    writer.name("mobile_logo")
    stringAdapter.toJson(writer, value_.mobileLogo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("web_logo")
    stringAdapter.toJson(writer, value_.webLogo)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
