/*
 * Converts TestSeriesTestPaperListTabWise to and from JSON with Moshi. fromJson reads keys in any
 * order into locals and records in a bit mask which defaulted properties appeared. It then either
 * calls the constructor directly or calls the synthetic defaults constructor through reflection.
 * toJson writes all ten keys back in a fixed order. Sub-adapters are fetched once from the Moshi
 * instance and reused; the reflected constructor is looked up on first need and cached.
 */
package com.telnerio.api.model.testseries.testpaper.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestSeriesTestPaperListTabWiseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TestSeriesTestPaperListTabWise>() {
  /**
   * selectName returns a position in this list, so the order here must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "category_id", "name",
      "category_full_name", "category_name", "next", "previous", "count", "current_page_name",
      "results")

  /**
   * The boxed Int type lets JSON null decode to null for id and category_id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The primitive adapter yields null for JSON null, which fromJson turns into an error for count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currentPageName")

  private val nullableListOfResultsItemAdapter: JsonAdapter<List<ResultsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResultsItem::class.java), emptySet(),
      "results")

  @Volatile
  private var constructorRef: Constructor<TestSeriesTestPaperListTabWise>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TestSeriesTestPaperListTabWise").append(')')
    }

  override fun fromJson(reader: JsonReader): TestSeriesTestPaperListTabWise {
    var id: Int? = null
    var category_id: Int? = null
    var name: String? = null
    var category_full_name: String? = null
    var category_name: String? = null
    var next: String? = null
    var previous: String? = null
    var count: Int = 0
    var currentPageName: String? = null
    var results: List<ResultsItem?>? = null
    // Each bit starts set, meaning "use the default". Bits 5 to 8 match next, previous, count and
    // currentPageName, the parameters at those positions. Reading a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> category_id = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> category_full_name = nullableStringAdapter.fromJson(reader)
        4 -> category_name = nullableStringAdapter.fromJson(reader)
        5 -> {
          next = nullableStringAdapter.fromJson(reader)
          // Clearing bit 5 (0x20) happens even when the value is JSON null, so a present null next
          // stays null and does not become "".
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          previous = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // A JSON null for count throws instead of falling back to 0.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          currentPageName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currentPageName", "current_page_name", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> results = nullableListOfResultsItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe1f is -1 with bits 5 to 8 cleared, so it means all four defaulted keys were read.
    // currentPageName is then non-null, because its bit clears only after a non-null read.
    // Example: JSON without "next" leaves mask 0xfffffe3f and takes the reflective path.
    if (mask0 == 0xfffffe1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TestSeriesTestPaperListTabWise(
          id = id,
          category_id = category_id,
          name = name,
          category_full_name = category_full_name,
          category_name = category_name,
          next = next,
          previous = previous,
          count = count,
          currentPageName = currentPageName!!,
          results = results
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<TestSeriesTestPaperListTabWise>? = this.constructorRef
      // The parameter list is the ten property types followed by the Int mask and the marker type,
      // the shape of the compiler's defaults constructor.
      if (localConstructor == null) {
        localConstructor = TestSeriesTestPaperListTabWise::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Where a bit is still set, the constructor ignores the passed local and uses the declared
      // default. For example, a missing current_page_name passes null here but yields "".
      return localConstructor.newInstance(
          id, // id: kotlin.Int?
          category_id, // category_id: kotlin.Int?
          name, // name: kotlin.String?
          category_full_name, // category_full_name: kotlin.String?
          category_name, // category_name: kotlin.String?
          next, // next: kotlin.String?
          previous, // previous: kotlin.String?
          count, // count: kotlin.Int
          currentPageName, // currentPageName: kotlin.String
          results, // results: kotlin.collections.List<ResultsItem?>?
          mask0,                  // mask0: kotlin.Int
          null                    // DefaultConstructorMarker
      )
    }
  }

  /**
   * Every property is written under its JSON key, with nullable ones going through the nullable
   * adapters; a null object is rejected rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: TestSeriesTestPaperListTabWise?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("category_id")
    nullableIntAdapter.toJson(writer, value_.category_id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("category_full_name")
    nullableStringAdapter.toJson(writer, value_.category_full_name)
    writer.name("category_name")
    nullableStringAdapter.toJson(writer, value_.category_name)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("current_page_name")
    stringAdapter.toJson(writer, value_.currentPageName)
    writer.name("results")
    nullableListOfResultsItemAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
