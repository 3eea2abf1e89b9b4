/*
 * Converts between JSON objects and ActiveSubscriptionsItem, reading ten known keys and writing
 * all ten back under the same snake_case names. fromJson records which keys appeared in a bitmask.
 * When every key was seen it calls the primary constructor; otherwise it calls a reflectively
 * found default-argument constructor that fills the gaps. String and Int values go through two
 * delegate adapters taken from the supplied Moshi.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ActiveSubscriptionsItemJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveSubscriptionsItem>() {
  /**
   * Key order fixes the index selectName returns, and both the when branches and the bit each
   * branch clears depend on it, so reordering means changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expiry_end_date", "category_name",
      "description", "expiry_start_date", "id", "expiry_display_value", "category", "title",
      "mobile_teaser", "teaser")

  /**
   * One String adapter is shared by all eight string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "expiryEndDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Filled on the first fromJson call that lacks some key. Volatile makes a constructor cached by
   * one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ActiveSubscriptionsItem>? = null

  /**
   * Capacity 45 is the exact length: 21 for the prefix, 23 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ActiveSubscriptionsItem").append(')') }

  override fun fromJson(reader: JsonReader): ActiveSubscriptionsItem {
    var expiryEndDate: String? = null
    var categoryName: String? = null
    var description: String? = null
    var expiryStartDate: String? = null
    // Int slots start at 0 rather than null so the reflective call has a value when the key is
    // absent; its set mask bit makes the constructor ignore it.
    var id: Int? = 0
    var expiryDisplayValue: String? = null
    var category: Int? = 0
    var title: String? = null
    var mobileTeaser: String? = null
    var teaser: String? = null
    // All bits start set. The key at index n clears bit n, so any bit still set marks a parameter
    // that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              expiryEndDate = stringAdapter.fromJson(reader)
              // An explicit JSON null is rejected here, unlike a missing key, which falls back to
              // the default.
              if (expiryEndDate == null) {
                  throw unexpectedNull("expiryEndDate", "expiry_end_date", reader)
              }
              // A repeated key overwrites the value and clears the same bit again.
              mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
              categoryName = stringAdapter.fromJson(reader)
              if (categoryName == null) {
                  throw unexpectedNull("categoryName", "category_name", reader)
              }
              mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
              description = stringAdapter.fromJson(reader)
              if (description == null) {
                  throw unexpectedNull("description", "description", reader)
              }
              mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
              expiryStartDate = stringAdapter.fromJson(reader)
              if (expiryStartDate == null) {
                  throw unexpectedNull("expiryStartDate", "expiry_start_date", reader)
              }
              mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
              id = intAdapter.fromJson(reader)
              if (id == null) {
                  throw unexpectedNull("id", "id", reader)
              }
              mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
              expiryDisplayValue = stringAdapter.fromJson(reader)
              if (expiryDisplayValue == null) {
                  throw unexpectedNull("expiryDisplayValue", "expiry_display_value", reader)
              }
              mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
              category = intAdapter.fromJson(reader)
              if (category == null) {
                  throw unexpectedNull("category", "category", reader)
              }
              mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
              title = stringAdapter.fromJson(reader)
              if (title == null) {
                  throw unexpectedNull("title", "title", reader)
              }
              mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
              mobileTeaser = stringAdapter.fromJson(reader)
              if (mobileTeaser == null) {
                  throw unexpectedNull("mobileTeaser", "mobile_teaser", reader)
              }
              mask0 = mask0 and 0xfffffeff.toInt()
          }
          9 -> {
              teaser = stringAdapter.fromJson(reader)
              if (teaser == null) {
                  throw unexpectedNull("teaser", "teaser", reader)
              }
              mask0 = mask0 and 0xfffffdff.toInt()
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // With all ten keys present the low ten bits are clear, giving exactly 0xfffffc00, so the
    // non-null assertions below cannot fail.
    if (mask0 == 0xfffffc00.toInt()) {
      return ActiveSubscriptionsItem(
        expiryEndDate!!,
        categoryName!!,
        description!!,
        expiryStartDate!!,
        id!!,
        expiryDisplayValue!!,
        category!!,
        title!!,
        mobileTeaser!!,
        teaser!!
      )
    }
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // Parameter list is the ten properties followed by the Int mask and the marker. If only id
      // is missing, mask0 is 0xffffffef with bit 4 set, so id takes its declared default.
      constructorRef =
          ActiveSubscriptionsItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // Missing strings arrive as null and missing ints as 0; the trailing null fills the marker
    // slot.
    return constructorRef.newInstance(expiryEndDate, categoryName, description, expiryStartDate, id,
        expiryDisplayValue, category, title, mobileTeaser, teaser, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ActiveSubscriptionsItem?) {
    // Callers that need to write nulls must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is always written, in the same order as the options list, even when it holds
    // a default.
    writer.beginObject()
    writer.name("expiry_end_date")
    stringAdapter.toJson(writer, value_.expiryEndDate)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("expiry_start_date")
    stringAdapter.toJson(writer, value_.expiryStartDate)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("expiry_display_value")
    stringAdapter.toJson(writer, value_.expiryDisplayValue)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("mobile_teaser")
    stringAdapter.toJson(writer, value_.mobileTeaser)
    writer.name("teaser")
    stringAdapter.toJson(writer, value_.teaser)
    writer.endObject()
  }
}
