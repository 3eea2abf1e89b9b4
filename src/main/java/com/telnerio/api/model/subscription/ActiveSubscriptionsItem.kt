/*
 * Holds one active subscription as read from JSON; every property has a default, so any key may be
 * missing from the input.
 */
package com.telnerio.api.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveSubscriptionsItem(
    @Json(name = "expiry_end_date")
    val expiryEndDate: String = "",
    @Json(name = "category_name")
    val categoryName: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "expiry_start_date")
    val expiryStartDate: String = "",
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "expiry_display_value")
    val expiryDisplayValue: String = "",
    @Json(name = "category")
    val category: Int = 0,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "mobile_teaser")
    val mobileTeaser: String = "",
    @Json(name = "teaser")
    val teaser: String = ""
) {
    /**
     * Returns only expiryDisplayValue, so printing an item shows just that text, while the data
     * class's equals and hashCode still use every property.
     */
    override fun toString(): String {
        return expiryDisplayValue
    }
}
