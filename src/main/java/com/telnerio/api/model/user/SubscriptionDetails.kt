/*
 * Describes one subscription record whose ten JSON keys map one-to-one to String properties,
 * including its dates.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi builds the adapter from this declaration instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionDetails(
	@Json(name = "id") val id: String,
	@Json(name = "category") val category: String,
	@Json(name = "category_name") val category_name: String,
	@Json(name = "title") val title: String,
	@Json(name = "description") val description: String,
	@Json(name = "expiry_start_date") val expiry_start_date: String,
	@Json(name = "expiry_end_date") val expiry_end_date: String,
	@Json(name = "expiry_display_value") val expiry_display_value: String,
	@Json(name = "teaser") val teaser: String,
	@Json(name = "mobile_teaser") val mobile_teaser: String
)
