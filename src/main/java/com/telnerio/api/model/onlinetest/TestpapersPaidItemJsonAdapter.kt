/*
 * Converts TestpapersPaidItem to and from JSON with Moshi. fromJson reads each known key through a
 * shared adapter for its value type, and clears one mask bit for each defaulted field it sees. If
 * all eight defaulted fields were read, it calls the normal constructor. Otherwise it caches the
 * Kotlin defaults constructor and passes mask to it, so absent fields get their declared defaults.
 * toJson writes all nine fields in a fixed order.
 */
package com.telnerio.api.model.onlinetest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TestpapersPaidItemJsonAdapter(moshi: Moshi) : JsonAdapter<TestpapersPaidItem>() {

  /**
   * The order here fixes the indexes that selectName returns, so it must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testpaper", 
      "price", 
      "has_attempted", 
      "user_paid", 
      "id", 
      "is_paid", 
      "category", 
      "title", 
      "is_published")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testpaper")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasAttempted")

  /**
   * Caches the reflective constructor so the lookup runs once. Volatile makes a value written by
   * one thread visible to the others, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TestpapersPaidItem>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TestpapersPaidItem").append(')') }

  override fun fromJson(reader: JsonReader): TestpapersPaidItem {
    var testpaper: String? = null
    var price: Int? = 0
    var hasAttempted: Boolean? = false
    var userPaid: Boolean? = false
    var id: Int? = 0
    var isPaid: Boolean? = false
    var category: Int? = 0
    var title: String? = null
    var isPublished: Boolean? = null
    // Starts with every bit set. Each defaulted field that is read clears its own bit, from
    // testpaper at bit 0 through title at bit 7. A bit still set later tells the defaults
    // constructor to use that field's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields in the payload do
          // not fail parsing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to the default, because only
          // absent keys use defaults.
          testpaper = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testpaper",
              "testpaper", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          hasAttempted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAttempted",
              "has_attempted", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          userPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPaid",
              "user_paid", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid", "is_paid",
              reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
              reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask = mask and 0xffffff7f.toInt()
        }
        // isPublished has no default and clears no mask bit; whether it is missing is checked only
        // after the object ends.
        8 -> isPublished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublished",
            "is_published", reader)
      }
    }
    reader.endObject()
    // Example: if only testpaper and price arrive, mask is -1 with bits 0 and 1 cleared, which is
    // 0xfffffffc. That is not 0xffffff00, so the reflective path runs.
    if (mask == 0xffffff00.toInt()) {
      // All parameters of the default constructor are satisfied, call it directly.
      @Suppress("UNCHECKED_CAST") return TestpapersPaidItem(
        testpaper = testpaper as String,
        price = price as Int,
        hasAttempted = hasAttempted as Boolean,
        userPaid = userPaid as Boolean,
        id = id as Int,
        isPaid = isPaid as Boolean,
        category = category as Int,
        title = title as String,
        isPublished = isPublished ?: throw Util.missingProperty("isPublished", "is_published",
            reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    // The lookup uses the nine parameter types plus an Int mask and the marker type, matching the
    // synthetic constructor that Kotlin generates for default arguments.
    if (localConstructor == null) {
      localConstructor = TestpapersPaidItem::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Fields that were not read still hold placeholders, such as null for testpaper. The
    // constructor replaces them with defaults because their mask bits are set. The trailing null
    // fills the marker slot.
    return localConstructor.newInstance(
        testpaper,
        price,
        hasAttempted,
        userPaid,
        id,
        isPaid,
        category,
        title,
        isPublished ?: throw Util.missingProperty("isPublished", "is_published", reader),
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TestpapersPaidItem?) {
    if (value_ == null) {
      // Nullable values must go through nullSafe, which handles null before this adapter is
      // reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, defaults included, so the output always carries all nine keys.
    writer.beginObject()
    writer.name("testpaper")
    stringAdapter.toJson(writer, value_.testpaper)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("has_attempted")
    booleanAdapter.toJson(writer, value_.hasAttempted)
    writer.name("user_paid")
    booleanAdapter.toJson(writer, value_.userPaid)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_paid")
    booleanAdapter.toJson(writer, value_.isPaid)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("is_published")
    booleanAdapter.toJson(writer, value_.isPublished)
    writer.endObject()
  }
}
