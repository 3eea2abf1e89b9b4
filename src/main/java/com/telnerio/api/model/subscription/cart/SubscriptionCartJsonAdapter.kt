/*
 * Converts SubscriptionCart to and from a JSON object with the keys op, sku_ids and type. fromJson
 * reads the keys in any order into nullable locals and tracks in a bit mask which defaulted fields
 * it has seen. It then builds the object through the plain constructor, or through a constructor
 * it finds by reflection and caches when a default is needed. toJson always writes all three keys
 * in a fixed order.
 */
package com.telnerio.api.model.subscription.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [SubscriptionCart].
 *
 * `op` and `type` fall back to the class defaults when absent;
 * `sku_ids` is required.
 */
class SubscriptionCartJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionCart>() {
    /**
     * selectName returns the index into this list, so the order here must match the when branches
     * below.
     */
    private val options = JsonReader.Options.of("op", "sku_ids", "type")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "op")
    private val intArrayAdapter = moshi.adapter<IntArray>(IntArray::class.java, emptySet(), "skuIds")

    /**
     * Cached after the first lookup. Two threads may both look it up, and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionCart>? = null

    override fun fromJson(reader: JsonReader): SubscriptionCart {
        var op: String? = null
        var skuIds: IntArray? = null
        var type: String? = null
        // Bit 1 is cleared once `op` is read, bit 4 once `type` is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    op = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("op", "op", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    skuIds = intArrayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skuIds", "sku_ids", reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 4 cleared is -6, so this path runs only when both op and type were
        // present, which makes the casts below hold.
        if (mask0 == -6) {
            return SubscriptionCart(
                op = op as String,
                skuIds = skuIds ?: throw Util.missingProperty("skuIds", "sku_ids", reader),
                type = type as String,
            )
        }
        // A defaulted property is missing: the synthetic constructor applies the defaults.
        val localConstructor = constructorRef
            ?: SubscriptionCart::class.java.getDeclaredConstructor(
                String::class.java,
                IntArray::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. For example,
        // with only op present the mask is -2, so bit 4 stays set, type gets its default, and the
        // null passed for it is ignored.
        return localConstructor.newInstance(
            op,
            skuIds ?: throw Util.missingProperty("skuIds", "sku_ids", reader),
            type,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionCart?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("op")
        stringAdapter.toJson(writer, value_.op)
        writer.name("sku_ids")
        intArrayAdapter.toJson(writer, value_.skuIds)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionCart)"
}
