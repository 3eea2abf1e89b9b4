/*
 * Reads and writes ResultInfo as JSON, using one shared String adapter for all three fields.
 * fromJson rejects a null value as soon as its key is read and skips unknown keys. After the
 * object ends, it rejects any of the three keys that never appeared. toJson writes the three keys
 * in declaration order.
 */
package com.telnerio.api.model.paytm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResultInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResultInfo>() {
    /**
     * Indices 0, 1 and 2 map to resultCode, resultMsg and resultStatus in the when inside
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultCode", "resultMsg",
            "resultStatus")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "resultCode")

    /**
     * 32 is the exact length of GeneratedJsonAdapter(ResultInfo): 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ResultInfo").append(')') }

    override fun fromJson(reader: JsonReader): ResultInfo {
        var resultCode: String? = null
        var resultMsg: String? = null
        var resultStatus: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites the earlier value. A null at any occurrence
                // throws, even if an earlier occurrence was valid.
                0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
                        "resultCode", reader)
                1 -> resultMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultMsg",
                        "resultMsg", reader)
                2 -> resultStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultStatus",
                        "resultStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so if every key is missing the error names
        // resultCode first.
        return ResultInfo(
                resultCode = resultCode ?: throw Util.missingProperty("resultCode", "resultCode", reader),
                resultMsg = resultMsg ?: throw Util.missingProperty("resultMsg", "resultMsg", reader),
                resultStatus = resultStatus ?: throw Util.missingProperty("resultStatus", "resultStatus",
                        reader)
        )
    }

    /**
     * No field here can be null, so each write passes a real string, unlike Body.
     */
    override fun toJson(writer: JsonWriter, value_: ResultInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCode")
        stringAdapter.toJson(writer, value_.resultCode)
        writer.name("resultMsg")
        stringAdapter.toJson(writer, value_.resultMsg)
        writer.name("resultStatus")
        stringAdapter.toJson(writer, value_.resultStatus)
        writer.endObject()
    }
}
