/*
 * Reads and writes MockTestPaperListResponse as a JSON object whose "data" array is converted
 * element by element through the DataList conversion. fromJson stores each recognized key's value
 * in a nullable local, skips unknown keys, and builds the response after endObject. Required
 * properties are rejected when null and reported when absent. toJson emits all five keys in one
 * fixed order.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MockTestPaperListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MockTestPaperListResponse>() {
  /**
   * The indexes here must match the when branches: category_id is 1 and id is 3, and both are read
   * through the same intAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_full_name", "category_id",
      "data", "id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryFullName")

  /**
   * This adapter is shared by categoryId and id; the label names only the first of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryId")

  private val nullableListOfDataListAdapter: JsonAdapter<List<DataList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DataList::class.java), emptySet(),
      "dataList")

  override fun toString(): String = "GeneratedJsonAdapter(MockTestPaperListResponse)"

  override fun fromJson(reader: JsonReader): MockTestPaperListResponse? {
    var categoryFullName: String? = null
    var categoryId: Int? = null
    var dataList: List<DataList>? = null
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryFullName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryFullName", "category_full_name", reader)
        // A JSON null for category_id is rejected at once, while a missing category_id is caught
        // only when the result is built.
        1 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "category_id", reader)
        // dataList stays null when "data" is null or absent, and no error is raised.
        2 -> dataList = nullableListOfDataListAdapter.fromJson(reader)
        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too, so the reader stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"category_id":2,"id":7,"name":"B"} lacks category_full_name, so building the
    // result throws missingProperty for categoryFullName.
    return MockTestPaperListResponse(
        categoryFullName = categoryFullName ?: throw Util.missingProperty("categoryFullName",
            "category_full_name", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
        dataList = dataList,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MockTestPaperListResponse?) {
    // A null response throws instead of producing JSON null; nullSafe() is the way to permit null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_full_name")
    stringAdapter.toJson(writer, value_.categoryFullName)
    writer.name("category_id")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("data")
    // dataList may be null and is handed to the list adapter as it is.
    nullableListOfDataListAdapter.toJson(writer, value_.dataList)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
