/*
 * Converts TransactionTokenRequest to and from a JSON object whose keys are upper-case names such
 * as CALLBACK_URL. Reading fills seven nullable locals while scanning the keys in any order, then
 * builds the object only after the closing brace has been consumed, so every key must appear with
 * a non-null value. Writing emits all seven keys in one fixed order through the shared string and
 * boolean adapters.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TransactionTokenRequest].
 */
class TransactionTokenRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<TransactionTokenRequest>() {
    /**
     * selectName returns a key's position in this list, so the branches 0 to 6 in fromJson depend
     * on this exact order; reordering it without changing those branches would put values into the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CALLBACK_URL", "CUST_ID",
            "IS_PROD", "MID", "ORDER_ID", "TXN_AMOUNT", "WEBSITE")

    /**
     * This one String adapter is reused for all six string properties, not only the one named
     * here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cALLBACKURL")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "iSPROD")

    /**
     * The capacity of 45 equals the length of the text built,
     * GeneratedJsonAdapter(TransactionTokenRequest).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TransactionTokenRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): TransactionTokenRequest {
        // Each property starts as null so that, after the loop, null means the key never appeared;
        // a repeated key simply overwrites the earlier value.
        var cALLBACKURL: String? = null
        var cUSTID: String? = null
        var iSPROD: Boolean? = null
        var mID: String? = null
        var oRDERID: String? = null
        var tXNAMOUNT: String? = null
        var wEBSITE: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, such as "CALLBACK_URL": null, fails here at once with
                // unexpectedNull, unlike an absent key, which fails only after the loop.
                0 -> cALLBACKURL = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cALLBACKURL", "CALLBACK_URL", reader)
                1 -> cUSTID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cUSTID", "CUST_ID", reader)
                2 -> iSPROD = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("iSPROD", "IS_PROD", reader)
                3 -> mID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mID", "MID", reader)
                4 -> oRDERID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("oRDERID", "ORDER_ID", reader)
                5 -> tXNAMOUNT = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tXNAMOUNT", "TXN_AMOUNT", reader)
                6 -> wEBSITE = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wEBSITE", "WEBSITE", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming an unmatched name, so the name must
                    // be skipped before its value, and a nested object or array value is skipped
                    // whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null here belongs to a key absent from the input, and the first one in
        // argument order throws; for example, an object lacking only WEBSITE throws
        // missingProperty naming wEBSITE.
        return TransactionTokenRequest(
                cALLBACKURL = cALLBACKURL ?: throw Util.missingProperty("cALLBACKURL", "CALLBACK_URL", reader),
                cUSTID = cUSTID ?: throw Util.missingProperty("cUSTID", "CUST_ID", reader),
                iSPROD = iSPROD ?: throw Util.missingProperty("iSPROD", "IS_PROD", reader),
                mID = mID ?: throw Util.missingProperty("mID", "MID", reader),
                oRDERID = oRDERID ?: throw Util.missingProperty("oRDERID", "ORDER_ID", reader),
                tXNAMOUNT = tXNAMOUNT ?: throw Util.missingProperty("tXNAMOUNT", "TXN_AMOUNT", reader),
                wEBSITE = wEBSITE ?: throw Util.missingProperty("wEBSITE", "WEBSITE", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; the message tells callers to wrap the
     * adapter with nullSafe() for that.
     */
    public override fun toJson(writer: JsonWriter, value_: TransactionTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CALLBACK_URL")
        stringAdapter.toJson(writer, value_.cALLBACKURL)
        writer.name("CUST_ID")
        stringAdapter.toJson(writer, value_.cUSTID)
        writer.name("IS_PROD")
        booleanAdapter.toJson(writer, value_.iSPROD)
        writer.name("MID")
        stringAdapter.toJson(writer, value_.mID)
        writer.name("ORDER_ID")
        stringAdapter.toJson(writer, value_.oRDERID)
        // The amount is written as a JSON string, not a number, because the property is a String.
        writer.name("TXN_AMOUNT")
        stringAdapter.toJson(writer, value_.tXNAMOUNT)
        writer.name("WEBSITE")
        stringAdapter.toJson(writer, value_.wEBSITE)
        writer.endObject()
    }
}
