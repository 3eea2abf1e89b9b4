/*
 * Converts Item to and from a JSON object with required item_full_name, item_name and price keys.
 * fromJson reads the keys in any order into nullable locals and ignores unknown ones. It builds
 * the Item only once all three are present. toJson writes them back in that same fixed order.
 */
package com.telnerio.api.model.subscription.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    private val options = JsonReader.Options.of("item_full_name", "item_name", "price")
    /**
     * Serves both itemFullName and itemName.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "itemFullName")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "price")

    override fun fromJson(reader: JsonReader): Item {
        var itemFullName: String? = null
        var itemName: String? = null
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the options order. -1 means an unlisted key, whose name
            // and value are both skipped.
            when (reader.selectName(options)) {
                0 -> itemFullName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemFullName", "item_full_name", reader)
                1 -> itemName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemName", "item_name", reader)
                // A repeated key overwrites the earlier value, and a JSON null throws
                // unexpectedNull instead of being stored.
                2 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An object missing price, for example one holding only the two names, throws
        // missingProperty here after endObject.
        return Item(
            itemFullName = itemFullName ?: throw Util.missingProperty("itemFullName", "item_full_name", reader),
            itemName = itemName ?: throw Util.missingProperty("itemName", "item_name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
        )
    }

    /**
     * Writes price as a JSON number through the primitive double adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_full_name")
        stringAdapter.toJson(writer, value_.itemFullName)
        writer.name("item_name")
        stringAdapter.toJson(writer, value_.itemName)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Item)"
}
