/*
 * Converts CategoryContentTypeDetails to and from JSON with Moshi, mapping snake_case keys to the
 * Kotlin properties. Each list and scalar goes through a child adapter that is built once in the
 * constructor. Reading collects fields into locals and records in a bit mask which defaulted
 * parameters were supplied. It then builds the object either through the normal constructor or
 * through a cached reflective synthetic constructor. Writing emits all twelve keys in a fixed
 * order.
 */
package com.telnerio.api.model.course

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "REDUNDANT_PROJECTION", "LocalVariableName", "RemoveExplicitTypeArguments", "UNUSED_ANONYMOUS_PARAMETER")
class CategoryContentTypeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryContentTypeDetails>() {
  /**
   * The index order here is the contract for the when branches in fromJson: selectName returns 0
   * for content_paid up to 11 for previous_year_papers, so reordering or inserting a name shifts
   * every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_paid", "is_subject", "is_chapter", "full_name",
      "name", "id", "type", "related_products", "content", "status", "categories",
      "previous_year_papers")

  private val nullableListOfContentPaidItemAdapter: JsonAdapter<List<ContentPaidItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentPaidItem::class.java),
      emptySet(), "contentPaid")

  /**
   * One primitive Boolean adapter serves both is_subject and is_chapter; a JSON null still comes
   * back as null, which fromJson turns into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSubject")

  /**
   * Shared by full_name, name, id, type and status; the last argument only labels the adapter, so
   * the other four fields use it too.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  private val nullableListOfRelatedProductsItemAdapter:
      JsonAdapter<List<RelatedProductsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RelatedProductsItem::class.java), emptySet(), "relatedProducts")

  private val nullableListOfContentItemAdapter: JsonAdapter<List<ContentItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
      emptySet(), "content")

  private val nullableListOfCategoryChildItemAdapter: JsonAdapter<List<CategoryChildItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryChildItem::class.java),
      emptySet(), "categories")

  private val nullableListOfPreviousYearQuestionAdapter:
      JsonAdapter<List<PreviousYearQuestion?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreviousYearQuestion::class.java),
      emptySet(), "previousYearPapers")

  @Volatile
  private var constructorRef: Constructor<CategoryContentTypeDetails>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CategoryContentTypeDetails").append(')') }

  override fun fromJson(reader: JsonReader): CategoryContentTypeDetails {
    var contentPaid: List<ContentPaidItem?>? = null
    // These are placeholder values; the mask, not these, records whether the key was seen.
    var isSubject: Boolean? = false
    var isChapter: Boolean? = false
    var fullName: String? = null
    var name: String? = null
    var id: String? = null
    var type: String? = null
    var relatedProducts: List<RelatedProductsItem?>? = null
    var content: List<ContentItem?>? = null
    var status: String? = null
    var categories: List<CategoryChildItem?>? = null
    var previousYearPapers: List<PreviousYearQuestion?>? = null
    // Starts with every bit set; reading a defaulted parameter's key clears the bit at that
    // parameter's position, so a bit still set means the value is missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped together with their values, so extra fields in the
      // payload are ignored.
      when (reader.selectName(options)) {
        // List fields accept JSON null and leave the mask unchanged.
        0 -> contentPaid = nullableListOfContentPaidItemAdapter.fromJson(reader)
        1 -> {
          // An explicit null for a non-null field throws JsonDataException, naming both the
          // property and the JSON key.
          isSubject = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubject",
              "is_subject", reader)
          // Clears bit 1, the parameter position of isSubject.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isChapter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChapter",
              "is_chapter", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
              "full_name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> relatedProducts = nullableListOfRelatedProductsItemAdapter.fromJson(reader)
        8 -> content = nullableListOfContentItemAdapter.fromJson(reader)
        9 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> categories = nullableListOfCategoryChildItemAdapter.fromJson(reader)
        11 -> previousYearPapers = nullableListOfPreviousYearQuestionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffd81 is -1 with bits 1 to 6 and bit 9 cleared, so it matches only when is_subject,
    // is_chapter, full_name, name, id, type and status were all present. If status is absent, bit
    // 9 (0x200) stays set, mask0 is 0xffffff81 and the reflective branch runs.
    if (mask0 == 0xfffffd81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CategoryContentTypeDetails(
        contentPaid,
        isSubject as Boolean,
        isChapter as Boolean,
        fullName as String,
        name as String,
        id as String,
        type as String,
        relatedProducts,
        content,
        status as String,
        categories,
        previousYearPapers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructor = this.constructorRef ?:
          CategoryContentTypeDetails::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          List::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) .also {
              this.constructorRef = it }
      // The mask is passed as the extra int parameter, and its set bits make the constructor
      // substitute defaults for the placeholder false or null values; the trailing null fills the
      // marker parameter.
      return constructor.newInstance(
          contentPaid,
          isSubject,
          isChapter,
          fullName,
          name,
          id,
          type,
          relatedProducts,
          content,
          status,
          categories,
          previousYearPapers,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every property unconditionally, so the output always contains all twelve keys in the
   * same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryContentTypeDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_paid")
    nullableListOfContentPaidItemAdapter.toJson(writer, value_.contentPaid)
    writer.name("is_subject")
    booleanAdapter.toJson(writer, value_.isSubject)
    writer.name("is_chapter")
    booleanAdapter.toJson(writer, value_.isChapter)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("related_products")
    nullableListOfRelatedProductsItemAdapter.toJson(writer, value_.relatedProducts)
    writer.name("content")
    nullableListOfContentItemAdapter.toJson(writer, value_.content)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("categories")
    nullableListOfCategoryChildItemAdapter.toJson(writer, value_.categories)
    writer.name("previous_year_papers")
    nullableListOfPreviousYearQuestionAdapter.toJson(writer, value_.previousYearPapers)
    writer.endObject()
  }
}
