/*
 * Holds a cart's GST breakdown under snake_case JSON keys; every field has a default (0.0, empty
 * string or false) that applies when its key is absent.
 */
package com.telnerio.api.model.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GstDetails(
    @Json(name = "sgst") val sgst: Double = 0.0,
    @Json(name = "gst_amount") val gstAmount: Double = 0.0,
    @Json(name = "gst_label") val gstLabel: String = "",
    @Json(name = "is_gst_applied") val isGstApplied: Boolean=false,
    @Json(name = "cgst") val cgst: Double = 0.0,
    @Json(name = "igst") val igst: Double = 0.0
)
