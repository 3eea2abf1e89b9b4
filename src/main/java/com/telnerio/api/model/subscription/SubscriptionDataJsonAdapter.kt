/*
 * Converts SubscriptionData to and from JSON objects with snake_case keys through Moshi. The
 * constructor asks the Moshi instance once for a delegate adapter per value type, and both
 * directions reuse those delegates. fromJson matches each key to an index in options, stores the
 * decoded value in a local, and builds the object only after the whole JSON object is read. id,
 * categoryId, categoryName, title and isFeatured are required: an explicit JSON null throws as
 * soon as it is read, and a missing key throws at construction. toJson writes all fifteen keys in
 * a fixed order.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionData>() {
  /**
   * The position of each name is the contract with the when branches in fromJson: selectName
   * returns 0 for "id", 14 for "mobile_teaser" and -1 for any other key, so reordering this list
   * without renumbering the branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "category_id",
      "category_name", "title", "description", "is_featured", "subjects", "subject_ids",
      "expiry_start_date", "expiry_end_date", "expiry_display_value", "price", "discounted_price",
      "teaser", "mobile_teaser")

  /**
   * Primitive int delegate shared by id and categoryId; the last argument only names the property
   * in Moshi's error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by the two required strings, categoryName and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryName")

  /**
   * Shared by description, the three expiry strings, teaser and mobileTeaser, all of which accept
   * JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFeatured")

  /**
   * Elements are decoded by whatever adapter Moshi resolves for SubjectItem.
   */
  private val nullableListOfSubjectItemAdapter: JsonAdapter<List<SubjectItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubjectItem::class.java),
      emptySet(), "subjects")

  /**
   * Boxed Integer is used because a generic list cannot hold a primitive int.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "subjectIds")

  /**
   * Boxed int, so that JSON null in price or discounted_price becomes Kotlin null rather than an
   * error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "price")

  /**
   * The capacity 38 equals the label length: 21 for "GeneratedJsonAdapter(" plus 16 for
   * "SubscriptionData" plus 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SubscriptionData").append(')') }

  /**
   * A null local means the key has not been seen yet, and a repeated key overwrites the earlier
   * value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): SubscriptionData {
    var id: Int? = null
    var categoryId: Int? = null
    var categoryName: String? = null
    var title: String? = null
    var description: String? = null
    var isFeatured: Boolean? = null
    var subjects: List<SubjectItem>? = null
    var subjectIds: List<Int>? = null
    var expiryStartDate: String? = null
    var expiryEndDate: String? = null
    var expiryDisplayValue: String? = null
    var price: Int? = null
    var discountedPrice: Int? = null
    var teaser: String? = null
    var mobileTeaser: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             val _temp_id = intAdapter.fromJson(reader)
             // A required field given as JSON null, for example "id": null, fails here and the
             // error names both the Kotlin and JSON names.
             id = _temp_id ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
             val _temp_categoryId = intAdapter.fromJson(reader)
             categoryId = _temp_categoryId ?: throw Util.unexpectedNull("categoryId", "category_id",
                 reader)
        }
        2 -> {
             val _temp_categoryName = stringAdapter.fromJson(reader)
             categoryName = _temp_categoryName ?: throw Util.unexpectedNull("categoryName",
                 "category_name", reader)
        }
        3 -> {
             val _temp_title = stringAdapter.fromJson(reader)
             title = _temp_title ?: throw Util.unexpectedNull("title", "title", reader)
        }
        4 -> {
             val _temp_description = nullableStringAdapter.fromJson(reader)
             // Optional fields keep null as read, so "description": null and a missing description
             // give the same result.
             description = _temp_description
        }
        5 -> {
             val _temp_isFeatured = booleanAdapter.fromJson(reader)
             isFeatured = _temp_isFeatured ?: throw Util.unexpectedNull("isFeatured", "is_featured",
                 reader)
        }
        6 -> {
             val _temp_subjects = nullableListOfSubjectItemAdapter.fromJson(reader)
             subjects = _temp_subjects
        }
        7 -> {
             val _temp_subjectIds = nullableListOfIntAdapter.fromJson(reader)
             subjectIds = _temp_subjectIds
        }
        8 -> {
             val _temp_expiryStartDate = nullableStringAdapter.fromJson(reader)
             expiryStartDate = _temp_expiryStartDate
        }
        9 -> {
             val _temp_expiryEndDate = nullableStringAdapter.fromJson(reader)
             expiryEndDate = _temp_expiryEndDate
        }
        10 -> {
             val _temp_expiryDisplayValue = nullableStringAdapter.fromJson(reader)
             expiryDisplayValue = _temp_expiryDisplayValue
        }
        11 -> {
             val _temp_price = nullableIntAdapter.fromJson(reader)
             price = _temp_price
        }
        12 -> {
             val _temp_discountedPrice = nullableIntAdapter.fromJson(reader)
             discountedPrice = _temp_discountedPrice
        }
        13 -> {
             val _temp_teaser = nullableStringAdapter.fromJson(reader)
             teaser = _temp_teaser
        }
        14 -> {
             val _temp_mobileTeaser = nullableStringAdapter.fromJson(reader)
             mobileTeaser = _temp_mobileTeaser
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, and a nested object or
          // array under an unknown key is skipped whole.
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before construction so the reader ends past this object.
    reader.endObject()
    // A required key that never appeared is still null here and raises missingProperty; absent
    // optional keys simply stay null.
    return SubscriptionData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        isFeatured = isFeatured ?: throw Util.missingProperty("isFeatured", "is_featured", reader),
        subjects = subjects,
        subjectIds = subjectIds,
        expiryStartDate = expiryStartDate,
        expiryEndDate = expiryEndDate,
        expiryDisplayValue = expiryDisplayValue,
        price = price,
        discountedPrice = discountedPrice,
        teaser = teaser,
        mobileTeaser = mobileTeaser
    )
  }

  /**
   * Only non-null values are accepted; callers that may pass null must use nullSafe() on this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options; for the optional fields that are null,
    // whether the key appears at all depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("category_id")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("is_featured")
    booleanAdapter.toJson(writer, value_.isFeatured)
    writer.name("subjects")
    nullableListOfSubjectItemAdapter.toJson(writer, value_.subjects)
    writer.name("subject_ids")
    nullableListOfIntAdapter.toJson(writer, value_.subjectIds)
    writer.name("expiry_start_date")
    nullableStringAdapter.toJson(writer, value_.expiryStartDate)
    writer.name("expiry_end_date")
    nullableStringAdapter.toJson(writer, value_.expiryEndDate)
    writer.name("expiry_display_value")
    nullableStringAdapter.toJson(writer, value_.expiryDisplayValue)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("discounted_price")
    nullableIntAdapter.toJson(writer, value_.discountedPrice)
    writer.name("teaser")
    nullableStringAdapter.toJson(writer, value_.teaser)
    writer.name("mobile_teaser")
    nullableStringAdapter.toJson(writer, value_.mobileTeaser)
    writer.endObject()
  }
}
