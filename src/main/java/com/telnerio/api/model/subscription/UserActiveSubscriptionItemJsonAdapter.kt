/*
 * Converts UserActiveSubscriptionItem to and from JSON objects for Moshi. Reading walks the object
 * key by key, matches each name against a fixed option table and hands the value to an int,
 * nullable int or nullable string adapter. The two required ints are checked only once the object
 * closes. Writing emits all eight keys in a fixed order.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserActiveSubscriptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<UserActiveSubscriptionItem>() {

    /**
     * Order matters here: selectName returns the position of the name in this list, so the indices
     * in the when branches of fromJson must follow it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "category_id", "category_name", "title", "description", "expiry_display_value", "price",
            "discounted_price"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "categoryName"
    )

    /**
     * Uses the boxed Integer type, so a JSON null gives a null price or discountedPrice instead of
     * ending the parse with an error the way it does for the required ids.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

    override fun fromJson(reader: JsonReader): UserActiveSubscriptionItem {
        // All of these start as null, so after the loop a null id or categoryId means that key
        // never appeared, while absent optional keys simply stay null.
        var id: Int? = null
        var categoryId: Int? = null
        var categoryName: String? = null
        var title: String? = null
        var description: String? = null
        var expiryDisplayValue: String? = null
        var price: Int? = null
        var discountedPrice: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> categoryId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                2 -> categoryName = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> expiryDisplayValue = nullableStringAdapter.fromJson(reader)
                6 -> price = nullableIntAdapter.fromJson(reader)
                7 -> discountedPrice = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":5,"category_id":2,"extra":1} yields id 5 and categoryId 2, skips extra
        // and leaves the rest null; without category_id a missing-property error is thrown here.
        return UserActiveSubscriptionItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            categoryName = categoryName,
            title = title,
            description = description,
            expiryDisplayValue = expiryDisplayValue,
            price = price,
            discountedPrice = discountedPrice
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserActiveSubscriptionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order no matter what order they were read in.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("category_name")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("expiry_display_value")
        nullableStringAdapter.toJson(writer, value_.expiryDisplayValue)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("discounted_price")
        nullableIntAdapter.toJson(writer, value_.discountedPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserActiveSubscriptionItem)"
    }
}
