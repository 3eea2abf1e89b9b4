/*
 * Converts PhoneSignup to and from a JSON object with snake_case keys. Each local starts at the
 * same value as the matching PhoneSignup default, so an absent key leaves that default in place.
 * Because of this, the constructor is always called with all seven arguments and needs no mask or
 * reflection. A key present as JSON null throws instead, and toJson writes all seven keys in
 * options order.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class PhoneSignupJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneSignup>() {

	/**
	 * The index order here must match the when branches 0 to 6 in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"next_screen",
		"phone_registered",
		"phone_code_hash",
		"phone_number",
		"status",
		"is_signup",
		"error"
	)
	/**
	 * This single String adapter serves all six string fields; the name argument only labels it.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextScreen")
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
		Boolean::class.javaPrimitiveType,
		emptySet(),
		"isSignup"
	)

	override fun toString(): String = "GeneratedJsonAdapter(PhoneSignup)"

	/**
	 * Example: the input {"status":"ok"} yields status "ok", every other string "", and isSignup
	 * false.
	 */
	override fun fromJson(reader: JsonReader): PhoneSignup {
		var nextScreen = ""
		var phoneRegistered = ""
		var phoneCodeHash = ""
		var phoneNumber = ""
		var status = ""
		var isSignup = false
		var errors = ""
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> nextScreen = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("nextScreen", "next_screen", reader)

				1 -> phoneRegistered = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("phoneRegistered", "phone_registered", reader)

				2 -> phoneCodeHash = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("phoneCodeHash", "phone_code_hash", reader)

				3 -> phoneNumber = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)

				4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
				5 -> isSignup = booleanAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("isSignup", "is_signup", reader)

				// The JSON key error fills the property errors.
				6 -> errors = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "error", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue moves past the unknown key's value so the loop can read the next
					// name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return PhoneSignup(
			nextScreen = nextScreen,
			phoneRegistered = phoneRegistered,
			phoneCodeHash = phoneCodeHash,
			phoneNumber = phoneNumber,
			status = status,
			isSignup = isSignup,
			errors = errors
		)
	}

	/**
	 * Null input throws; callers that want null support wrap the adapter with nullSafe.
	 */
	override fun toJson(writer: JsonWriter, value_: PhoneSignup?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("next_screen")
		stringAdapter.toJson(writer, value_.nextScreen)
		writer.name("phone_registered")
		stringAdapter.toJson(writer, value_.phoneRegistered)
		writer.name("phone_code_hash")
		stringAdapter.toJson(writer, value_.phoneCodeHash)
		writer.name("phone_number")
		stringAdapter.toJson(writer, value_.phoneNumber)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.name("is_signup")
		booleanAdapter.toJson(writer, value_.isSignup)
		writer.name("error")
		stringAdapter.toJson(writer, value_.errors)
		writer.endObject()
	}
}
