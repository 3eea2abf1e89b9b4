/*
 * Converts ContentPaidItem to and from a JSON object. fromJson reads keys in any order through the
 * options table and records in a bit mask which of the 13 fields appeared. It then builds the item
 * with the full constructor, or with Kotlin's default-arguments constructor when any field was
 * missing, so missing fields take their declared defaults. toJson emits the fields in declaration
 * order. The per-type adapters and the cached constructor are shared by all calls.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentPaidItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentPaidItem>() {
  /**
   * Each name's position here is the selectName result handled in fromJson, so reordering this
   * list means renumbering the branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "is_published",
      "description", "user_paid", "id", "is_paid", "title", "download_url",
      "download_solution_url", "file_name", "solution_file_name", "file_path", "category")

  /**
   * One Int adapter serves price, id and category; the Boolean and String adapters below are
   * likewise each shared by several fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPublished")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * Kept apart from stringAdapter because these five fields accept JSON null and store it rather
   * than throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "downloadUrl")

  @Volatile
  private var constructorRef: Constructor<ContentPaidItem>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContentPaidItem").append(')') }

  override fun fromJson(reader: JsonReader): ContentPaidItem {
    var price = 0
    var isPublished = false
    var description: String? = null
    var userPaid = false
    var id = 0
    var isPaid = false
    var title: String? = null
    var downloadUrl: String? = null
    var downloadSolutionUrl: String? = null
    var fileName: String? = null
    var solutionFileName: String? = null
    var filePath: String? = null
    var category = 0
    // Each bit still set marks a field absent from the JSON, to be filled with its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value and
      // clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          // JSON null for a non-null field throws instead of falling back to the default.
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          isPublished = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isPublished", "is_published", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          userPaid = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userPaid", "user_paid", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isPaid = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isPaid", "is_paid", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // An explicit null is stored and still clears bit 0x80, so the item keeps null; only an
          // absent key yields the declared default.
          downloadUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          downloadSolutionUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          fileName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          solutionFileName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          filePath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          category = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("category", "category", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 13 low bits cleared (0xffffe000) means every key was seen, so description and title were
    // each given a non-null value and the casts hold. Example: a body missing only price leaves
    // mask0 at 0xffffe001 and takes the else branch.
    return if (mask0 == 0xffffe000.toInt()) {
      ContentPaidItem(price, isPublished, description as String, userPaid, id, isPaid,
          title as String, downloadUrl, downloadSolutionUrl, fileName, solutionFileName, filePath,
          category)
    } else {
      val localConstructor = this.constructorRef ?: run {
        // The 13 field types plus an Int mask and the marker class match Kotlin's
        // default-arguments constructor; any change to the data class fields must be copied here.
        val constructor = ContentPaidItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
          this@ContentPaidItemJsonAdapter.constructorRef = this
        }
        constructor
      }
      // Set bits in mask0 tell the constructor which arguments to replace with defaults; the
      // trailing null fills the marker slot.
      localConstructor.newInstance(price, isPublished, description, userPaid, id, isPaid, title,
          downloadUrl, downloadSolutionUrl, fileName, solutionFileName, filePath, category, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentPaidItem?) {
    // Only non-null items are accepted; nullSafe() wraps the adapter to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("is_published")
    booleanAdapter.toJson(writer, value_.isPublished)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("user_paid")
    booleanAdapter.toJson(writer, value_.userPaid)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_paid")
    booleanAdapter.toJson(writer, value_.isPaid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("download_url")
    // Nullable fields go through nullableStringAdapter so a null value does not throw here.
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.name("download_solution_url")
    nullableStringAdapter.toJson(writer, value_.downloadSolutionUrl)
    writer.name("file_name")
    nullableStringAdapter.toJson(writer, value_.fileName)
    writer.name("solution_file_name")
    nullableStringAdapter.toJson(writer, value_.solutionFileName)
    writer.name("file_path")
    nullableStringAdapter.toJson(writer, value_.filePath)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
