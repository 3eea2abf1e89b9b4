/*
 * Converts Data to and from JSON objects for Moshi, one key per property. fromJson reads the
 * object's keys, decodes each known key with a shared string, int or boolean adapter, rejects an
 * explicit JSON null, and clears one bit of a mask for each key it reads. When the object closes,
 * the mask chooses the path. If all eleven keys arrived, the primary constructor is called
 * directly; otherwise the defaults-aware constructor is found by reflection, cached in
 * constructorRef, and fills in the declared defaults. toJson writes all eleven keys in a fixed
 * order.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * The position of each name here is the index that selectName returns, so when-branches 0..10
   * and mask bits 0x1..0x400 must stay in this same order; a name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file_url", "file_path",
      "content_type", "file_name", "is_published", "description", "id", "category", "title",
      "has_download", "content")

  /**
   * One instance serves all six String properties, even though it is created with the first
   * property's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "contentType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPublished")

  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads racing here
   * only look up the same constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  override fun fromJson(reader: JsonReader): Data {
    var fileUrl: String? = null
    var filePath: String? = null
    // These 0/false starting values never reach the object as defaults, because the mask marks the
    // key as unseen and the constructor then uses the declared default.
    var contentType: Int? = 0
    var fileName: String? = null
    var isPublished: Boolean? = false
    var description: String? = null
    var id: Int? = 0
    var category: Int? = 0
    var title: String? = null
    var hasDownload: Boolean? = false
    var content: String? = null
    // All 32 bits start set; reading key n clears bit n, so a set bit among bits 0-10 means "not
    // supplied, use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; its bit is already cleared, so the mask does
      // not change.
      when (reader.selectName(options)) {
        0 -> {
          fileUrl = stringAdapter.fromJson(reader)
          // A JSON null for this non-null property throws instead of falling back to the default;
          // only an absent key gets the default.
          if (fileUrl == null) {
            throw Util.unexpectedNull("fileUrl", "file_url", reader)
          }
          // Clears bit 0 only, e.g. -1 becomes 0xFFFFFFFE.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          filePath = stringAdapter.fromJson(reader)
          if (filePath == null) {
            throw Util.unexpectedNull("filePath", "file_path", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          contentType = intAdapter.fromJson(reader)
          if (contentType == null) {
            throw Util.unexpectedNull("contentType", "content_type", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          fileName = stringAdapter.fromJson(reader)
          if (fileName == null) {
            throw Util.unexpectedNull("fileName", "file_name", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          isPublished = booleanAdapter.fromJson(reader)
          if (isPublished == null) {
            throw Util.unexpectedNull("isPublished", "is_published", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          category = intAdapter.fromJson(reader)
          if (category == null) {
            throw Util.unexpectedNull("category", "category", reader)
          }
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          hasDownload = booleanAdapter.fromJson(reader)
          if (hasDownload == null) {
            throw Util.unexpectedNull("hasDownload", "has_download", reader)
          }
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the reader is left on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has bits 0-10 cleared and bits 11-31 set, so it holds only when all eleven keys
    // were read and every local is non-null, which makes the !! calls safe from failure.
    if (mask0 == 0xfffff800.toInt()) {
      return Data(
          fileUrl = fileUrl!!,
          filePath = filePath!!,
          contentType = contentType!!,
          fileName = fileName!!,
          isPublished = isPublished!!,
          description = description!!,
          id = id!!,
          category = category!!,
          title = title!!,
          hasDownload = hasDownload!!,
          content = content!!
      )
    } else {
      // Reads the volatile field once into a local so the check and the use see the same value.
      val localConstructor: Constructor<Data>? = this.constructorRef
      val constructorToUse =
          if (localConstructor == null) {
            // The parameter list is the eleven property types, then an int mask, then the marker
            // type; Int and Boolean must use javaPrimitiveType or the lookup will not match.
            val newConstructor = Data::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = newConstructor
            newConstructor
          } else {
            localConstructor
          }
      // The constructor uses the declared default for each parameter whose mask bit is still set.
      // For example, a payload with only "id" clears bit 6, so id comes from the JSON and the
      // other ten become "", 0 or false. The trailing null fills the marker parameter.
      return constructorToUse.newInstance(
          fileUrl,
          filePath,
          contentType,
          fileName,
          isPublished,
          description,
          id,
          category,
          title,
          hasDownload,
          content,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when it equals its default, so the output always carries all
    // eleven keys.
    writer.beginObject()
    writer.name("file_url")
    stringAdapter.toJson(writer, value_.fileUrl)
    writer.name("file_path")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("content_type")
    intAdapter.toJson(writer, value_.contentType)
    writer.name("file_name")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("is_published")
    booleanAdapter.toJson(writer, value_.isPublished)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("has_download")
    booleanAdapter.toJson(writer, value_.hasDownload)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
