/*
 * Holds a phone signup response; every property has a default, so any key missing from the JSON
 * keeps an empty string or false.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneSignup(
	@Json(name = "next_screen") val nextScreen: String = "",
	@Json(name = "phone_registered") val phoneRegistered: String = "",
	@Json(name = "phone_code_hash") val phoneCodeHash: String = "",
	@Json(name = "phone_number") val phoneNumber: String = "",
	@Json(name = "status") val status: String = "",
	@Json(name = "is_signup") val isSignup: Boolean = false,
	@Json(name = "error") val errors: String = ""
)
