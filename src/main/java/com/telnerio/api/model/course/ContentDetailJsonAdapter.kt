/*
 * Converts ContentDetail to and from JSON with Moshi and hands the data value to Moshi's Data
 * adapter. fromJson clears bit 0x2 of mask0 when status is read. With status present, it calls the
 * constructor directly. Otherwise it calls the reflected Kotlin defaults constructor, cached in
 * constructorRef, so that status takes its default.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ContentDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status")
  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = "GeneratedJsonAdapter(ContentDetail)"

  override fun fromJson(reader: JsonReader): ContentDetail {
    var data: Data? = null
    var status: String? = null
    // A cleared bit marks a defaulted parameter whose value was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // data is required: a JSON null throws unexpectedNull here, and an absent key throws
        // missingProperty after the loop.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> {
          // A JSON null status throws instead of falling back to the default.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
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
    // Example: an object with only data leaves mask0 at -1 and skips this branch; adding status
    // makes it 0xfffffffd, and the cast cannot fail because status is set whenever that bit is
    // cleared.
    if (mask0 == 0xfffffffd.toInt()) {
      return ContentDetail(
          data = data ?: throw Util.missingProperty("data_", "data", reader),
          status = status as String
      )
    }
    val localConstructor: Constructor<ContentDetail> = this.constructorRef ?: ContentDetail::class.java.getDeclaredConstructor(Data::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
        data ?: throw Util.missingProperty("data_", "data", reader),
        status,
        mask0,
        null
    )
  }

  /**
   * Both properties are non-null, so both keys are written, data first; a null value_ throws.
   */
  override fun toJson(writer: JsonWriter, value_: ContentDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<ContentDetail>? = null
}
