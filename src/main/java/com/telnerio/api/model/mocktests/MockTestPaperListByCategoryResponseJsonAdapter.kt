/*
 * Reads and writes MockTestPaperListByCategoryResponse as a JSON object. The "data" key goes
 * through a list adapter for DataList, which runs the DataList conversion on each element.
 * fromJson gathers values by key into nullable locals and builds the response after endObject.
 * toJson emits the four keys in one fixed order.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MockTestPaperListByCategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MockTestPaperListByCategoryResponse>() {
  /**
   * The indexes match the when branches below, so a "data" key selects index 1 and fills dataList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_full_name", "data",
      "id", "name")

  /**
   * This adapter is shared by categoryFullName and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryFullName")

  private val nullableListOfDataListAdapter: JsonAdapter<List<DataList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DataList::class.java), emptySet(),
      "dataList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(MockTestPaperListByCategoryResponse)"

  override fun fromJson(reader: JsonReader): MockTestPaperListByCategoryResponse? {
    var categoryFullName: String? = null
    var dataList: List<DataList>? = null
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string fails here, naming both the property and the
        // key.
        0 -> categoryFullName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryFullName", "category_full_name", reader)
        // A null or absent "data" key leaves dataList null and raises no error.
        1 -> dataList = nullableListOfDataListAdapter.fromJson(reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5,"name":"A"} without category_full_name finishes the loop but throws
    // missingProperty for categoryFullName here.
    return MockTestPaperListByCategoryResponse(
        categoryFullName = categoryFullName ?: throw Util.missingProperty("categoryFullName",
            "category_full_name", reader),
        dataList = dataList,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MockTestPaperListByCategoryResponse?) {
    // A null response throws instead of writing JSON null; wrap this adapter with nullSafe() to
    // allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_full_name")
    stringAdapter.toJson(writer, value_.categoryFullName)
    writer.name("data")
    // A null dataList is passed through unchanged to the list adapter.
    nullableListOfDataListAdapter.toJson(writer, value_.dataList)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
