/*
 * Converts AmountRow to and from a JSON object whose amount, label and type keys are all required.
 * fromJson collects them into nullable locals in any order and skips unknown keys. It checks for
 * missing keys only after the object ends. toJson writes all three in a fixed order.
 */
package com.telnerio.api.model.subscription.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AmountRowJsonAdapter(moshi: Moshi) : JsonAdapter<AmountRow>() {
    private val options = JsonReader.Options.of("amount", "label", "type")
    /**
     * Looked up for primitive double, so amount is read and written as a plain JSON number.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "amount")
    /**
     * Shared by label and type, since both are non-null strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): AmountRow {
        var amount: Double? = null
        var label: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for any key fails at once, while a missing key fails only below, after
                // the whole object is read. A repeated key keeps its last value.
                0 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The checks run in amount, label, type order, so when several keys are missing the error
        // names the first of them in that order.
        return AmountRow(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AmountRow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AmountRow)"
}
