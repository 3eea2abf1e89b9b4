/*
 * Converts CouponCode to and from a JSON object holding only coupon_code, and skips any other key.
 */
package com.telnerio.api.model.subscription.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [CouponCode]; reads and writes the `coupon_code` key.
 */
class CouponCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CouponCode>() {
    private val options = JsonReader.Options.of("coupon_code")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "couponCode")

    override fun fromJson(reader: JsonReader): CouponCode {
        var couponCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws rather than falling back to the default. When the key
                // repeats, the last value wins.
                0 -> couponCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("couponCode", "coupon_code", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An absent key gives an empty string, matching the class default without needing the
        // reflective constructor.
        return CouponCode(
            couponCode = couponCode ?: "",
        )
    }

    /**
     * Always writes the one key. A null value throws, so callers that must write null have to wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CouponCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon_code")
        stringAdapter.toJson(writer, value_.couponCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CouponCode)"
}
