/*
 * Reads and writes Body as JSON through Moshi. The constructor builds three field adapters once.
 * fromJson walks the object key by key, matches each name against options, and hands the value to
 * the matching adapter; it then builds Body from the locals it collected. toJson writes all five
 * keys back in a fixed order with the same adapters, so a value round-trips through the same field
 * logic in both directions.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BodyJsonAdapter(moshi: Moshi) : JsonAdapter<Body>() {
    /**
     * The index order here must match the when branches in fromJson. selectName returns 0 for
     * extraParamsMap through 4 for txnToken, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extraParamsMap", "authenticated",
            "isPromoCodeValid", "resultInfo", "txnToken")
    /**
     * This one adapter serves both string fields, extraParamsMap and txnToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "extraParamsMap")
    /**
     * javaObjectType asks for the boxed java.lang.Boolean rather than the primitive boolean, so a
     * JSON null can map to a null property. Both authenticated and isPromoCodeValid share this
     * adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "authenticated")
    private val nullableResultInfoAdapter: JsonAdapter<ResultInfo?> = moshi.adapter(ResultInfo::class.java,
            emptySet(), "resultInfo")

    /**
     * 26 is the exact length of GeneratedJsonAdapter(Body): 21 characters of prefix, 4 for Body
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Body").append(')') }

    override fun fromJson(reader: JsonReader): Body {
        // Each local starts as null, so a key missing from the input leaves its property null in
        // the result.
        var extraParamsMap: String? = null
        var authenticated: Boolean? = null
        var isPromoCodeValid: Boolean? = null
        var resultInfo: ResultInfo? = null
        var txnToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is assigned twice and the later value wins. For example,
            // authenticated true followed by false yields false.
            when (reader.selectName(options)) {
                0 -> extraParamsMap = nullableStringAdapter.fromJson(reader)
                1 -> authenticated = nullableBooleanAdapter.fromJson(reader)
                2 -> isPromoCodeValid = nullableBooleanAdapter.fromJson(reader)
                3 -> resultInfo = nullableResultInfoAdapter.fromJson(reader)
                4 -> txnToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned correctly for any
        // adapter that called this one.
        reader.endObject()
        return Body(
            extraParamsMap = extraParamsMap,
            authenticated = authenticated,
            isPromoCodeValid = isPromoCodeValid,
            resultInfo = resultInfo,
            txnToken = txnToken
        )
    }

    /**
     * Every key is written, whether its value is null or not. Whether a null value actually
     * appears in the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Body?) {
        if (value_ == null) {
            // A null Body is rejected instead of being written as JSON null. Callers who need that
            // must use the nullSafe() wrapper that the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extraParamsMap")
        nullableStringAdapter.toJson(writer, value_.extraParamsMap)
        writer.name("authenticated")
        nullableBooleanAdapter.toJson(writer, value_.authenticated)
        writer.name("isPromoCodeValid")
        nullableBooleanAdapter.toJson(writer, value_.isPromoCodeValid)
        writer.name("resultInfo")
        nullableResultInfoAdapter.toJson(writer, value_.resultInfo)
        writer.name("txnToken")
        nullableStringAdapter.toJson(writer, value_.txnToken)
        writer.endObject()
    }
}
