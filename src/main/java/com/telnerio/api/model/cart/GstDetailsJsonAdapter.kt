/*
 * Reads and writes GstDetails for Moshi. fromJson matches keys against options, reads each value
 * with a shared Double, String or Boolean adapter, and rejects JSON nulls. It clears one bit of
 * mask0 for each key present. All six constructor parameters have defaults, so an absent key is
 * never an error. When every key is present it calls the primary constructor; otherwise it uses
 * the default-argument constructor cached in constructorRef. toJson writes all six keys in the
 * order of options.
 */
package com.telnerio.api.model.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.lang.reflect.Constructor

class GstDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GstDetails>() {

    /**
     * Lazily cached default-argument constructor; a race between threads at most repeats an
     * equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GstDetails>? = null

    /**
     * Key i here clears bit 1 shl i in fromJson, so reordering the names changes both the when
     * branches and the mask arithmetic.
     */
    private val options: Options =
        Options.of(
            "sgst",
            "gst_amount",
            "gst_label",
            "is_gst_applied",
            "cgst",
            "igst"
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "sgst")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gstLabel")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isGstApplied")


    /**
     * Capacity 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "GstDetails" and 1
     * for ")".
     */
    override fun toString(): String {
        val s = StringBuilder(32).append("GeneratedJsonAdapter(").append("GstDetails")
            .append(')').toString()
        return s
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GstDetails {
        // On the reflective path the argument for each absent key, including a null gstLabel, is
        // replaced by the default declared in GstDetails, so these starting values never reach the
        // object.
        var sgst: Double? = 0.0
        var gstAmount: Double? = 0.0
        var gstLabel: String? = null
        var isGstApplied: Boolean? = false
        var cgst: Double? = 0.0
        var igst: Double? = 0.0
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sgst = doubleAdapter.fromJson(reader)
                    if (sgst == null) {
                        // An explicit null is rejected even though the field has a default; only
                        // an absent key uses the default.
                        throw unexpectedNull("sgst", "sgst", reader)
                    }
                    // sgst is index 0 and clears 0x1; the later keys clear 0x2, 0x4, 0x8, 0x10
                    // and, for igst at index 5, 0x20.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    gstAmount = doubleAdapter.fromJson(reader)
                    if (gstAmount == null) {
                        throw unexpectedNull("gstAmount", "gst_amount", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    gstLabel = stringAdapter.fromJson(reader)
                    if (gstLabel == null) {
                        throw unexpectedNull("gstLabel", "gst_label", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    isGstApplied = booleanAdapter.fromJson(reader)
                    if (isGstApplied == null) {
                        throw unexpectedNull("isGstApplied", "is_gst_applied", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    cgst = doubleAdapter.fromJson(reader)
                    if (cgst == null) {
                        throw unexpectedNull("cgst", "cgst", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    igst = doubleAdapter.fromJson(reader)
                    if (igst == null) {
                        throw unexpectedNull("igst", "igst", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask0 == -64) {

            // The !! calls cannot fail here: every local was assigned a non-null value when its
            // bit was cleared.
            return GstDetails(
                sgst!!,
                gstAmount!!,
                gstLabel!!,
                isGstApplied!!,
                cgst!!, igst!!
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameter types in GstDetails' declared order (sgst, gstAmount, gstLabel,
                // isGstApplied, cgst, igst), followed by the int mask and Kotlin's
                // DefaultConstructorMarker; any mismatch makes the lookup throw.
                constructorRef = GstDetails::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The set bits in mask0 pick which parameters take their declared defaults; the
            // trailing null fills the marker slot.
            val o = constructorRef!!
                .newInstance(
                    sgst, gstAmount, gstLabel, isGstApplied,
                     cgst, igst, mask0, null
                )
            return o
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GstDetails?) {
        // A null GstDetails is refused rather than written as JSON null; otherwise all six fields
        // are written, with no field omitted.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("sgst")
            doubleAdapter.toJson(writer, value.sgst)
            writer.name("gst_amount")
            doubleAdapter.toJson(writer, value.gstAmount)
            writer.name("gst_label")
            stringAdapter.toJson(writer, value.gstLabel)
            writer.name("is_gst_applied")
            booleanAdapter.toJson(writer, value.isGstApplied)
            writer.name("cgst")
            doubleAdapter.toJson(writer, value.cgst)
            writer.name("igst")
            doubleAdapter.toJson(writer, value.igst)
            writer.endObject()
        }
    }

}
