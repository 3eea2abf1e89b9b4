/*
 * Reads and writes MockTestsList JSON with Moshi. fromJson walks the keys once, matching each
 * against a fixed option table and keeping values in nullable locals, then checks the required
 * fields before building the object. toJson writes all four keys in a fixed order. Both directions
 * share per-type adapters built once from the given Moshi instance.
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MockTestsListJsonAdapter(moshi: Moshi):
    JsonAdapter<MockTestsList>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is category_full_name through 3
     * for data, so reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category_full_name", "category_id", "category_name", "data")

    /** Adapter object to parse a string value */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"categoryFullName")

    /** Adapter object to parse an int value */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),"categoryId")

    /** Adapter object to parse a [List] value*/
    private val nullableListOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),"data")

    override fun toString(): String = "GeneratedJsonAdapter(MockTestsList)"

    override fun fromJson(reader: JsonReader): MockTestsList {
        // Nullable locals let a missing key be detected after the loop; a repeated key overwrites
        // its earlier value.
        var categoryFullName: String? = null
        var categoryId: Int? = null
        var categoryName: String? = null
        var data: List<Data>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoryFullName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryFullName", "category_full_name", reader)
                1 -> categoryId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                2 -> categoryName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryName", "category_name", reader)
                // Unlike the other fields there is no null check here, so an absent or null data
                // key leaves the list null.
                3 -> data = nullableListOfDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only after endObject, so an object with just category_id and
        // data throws for categoryFullName first.
        return MockTestsList(
            categoryFullName ?: throw Util.missingProperty("categoryFullName", "category_full_name", reader),
            categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
            data
        )
    }

    override fun toJson(writer: JsonWriter, value_: MockTestsList?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer){
            beginObject()
            name("category_full_name")
            stringAdapter.toJson(this, value_.categoryFullName)

            name("category_id")
            intAdapter.toJson(this, value_.categoryId)

            name("category_name")
            stringAdapter.toJson(this, value_.categoryName)

            name("data")
            nullableListOfDataAdapter.toJson(this, value_.data)
            endObject()
        }
    }

}
