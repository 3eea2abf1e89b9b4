/*
 * Converts the auth Data object to and from a JSON object with snake_case keys. fromJson matches
 * names against the options table and stores each value in a local variable. It then builds Data
 * through its plain constructor, or, when is_signup is absent, through the default-argument
 * constructor that it finds by reflection and caches in constructorRef. The mask local records
 * which parameter should fall back to its default, and toJson writes every property back in the
 * same key order.
 */
package com.telnerio.api.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

	/**
	 * Volatile so that a constructor looked up by one thread is seen by the others; if two threads
	 * race, both look it up and either stored result behaves the same.
	 */
	@Volatile
	private var constructorRef: Constructor<Data>? = null

	/**
	 * The position of each name is the index that selectName returns, so this order must match the
	 * when branches 0 to 11 in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"user_id",
		"token",
		"expires_at",
		"user_class",
		"user_class_category",
		"email",
		"first_name",
		"last_name",
		"user_type",
		"is_signup",
		"show_referral_screen",
		"newsletter_subscribed"
	)
	/**
	 * One adapter per value type is shared by every field of that type, for example intAdapter
	 * reads both user_id and expires_at; the last argument only names a property for messages.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "userClass")
	private val nullableIntAdapter: JsonAdapter<Int?> =
		moshi.adapter(Int::class.javaObjectType, emptySet(), "userClassCategory")
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSignup")
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newsletterSubscribed")

	override fun toString(): String = "GeneratedJsonAdapter(Data)"

	/**
	 * A required key present as JSON null throws unexpectedNull at once, while a required key that
	 * is absent throws missingProperty only after the object ends; user_class, user_class_category
	 * and newsletter_subscribed accept both null and absence.
	 */
	override fun fromJson(reader: JsonReader): Data {
		var userId: Int? = null
		var token: String? = null
		var expiresAt: Int? = null
		var userClass: String? = null
		var userClassCategory: Int? = null
		var email: String? = null
		var firstName: String? = null
		var lastName: String? = null
		var userType: String? = null
		// Placeholder only: when is_signup is absent, this false is passed, but the mask makes
		// Data use its own default instead.
		var isSignup = false
		var showReferralScreen: Boolean? = null
		var newsletterSubscribed: Boolean? = null
		// Bit 9 stays set while is_signup is absent, so Data falls back to its default for it.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
				1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
				2 -> expiresAt = intAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("expiresAt", "expires_at", reader)

				3 -> userClass = nullableStringAdapter.fromJson(reader)
				4 -> userClassCategory = nullableIntAdapter.fromJson(reader)
				5 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
				6 -> firstName = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("firstName", "first_name", reader)

				7 -> lastName = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("lastName", "last_name", reader)

				8 -> userType = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("userType", "user_type", reader)

				9 -> {
					isSignup = booleanAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("isSignup", "is_signup", reader)
					// The value -513 is -1 with bit 9 (value 512) cleared, and it is the only bit
					// this adapter ever clears.
					mask = -513
				}

				// show_referral_screen is read with the non-null adapter, so a JSON null throws
				// even though the local is nullable.
				10 -> showReferralScreen = booleanAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("showReferralScreen", "show_referral_screen", reader)

				11 -> newsletterSubscribed = nullableBooleanAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue is also needed so the reader moves past the unknown value before
					// the next hasNext call.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Equality with -513 means is_signup was read, so every argument is known and the plain
		// constructor is called without reflection.
		if (mask == -513) {
			return Data(
				userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
				token = token ?: throw Util.missingProperty("token", "token", reader),
				expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
				userClass = userClass,
				userClassCategory = userClassCategory,
				email = email ?: throw Util.missingProperty("email", "email", reader),
				firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
				lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
				userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
				isSignup = isSignup,
				showReferralScreen = showReferralScreen ?: throw Util.missingProperty(
					"showReferralScreen",
					"show_referral_screen",
					reader
				),
				newsletterSubscribed = newsletterSubscribed
			)
		}
		// The default-argument constructor takes the twelve properties, then an Int mask and a
		// marker parameter; the lookup runs once and is then reused through constructorRef.
		val localConstructor: Constructor<Data> = this.constructorRef ?: Data::class.java.getDeclaredConstructor(
			Int::class.javaPrimitiveType,
			String::class.java,
			Int::class.javaPrimitiveType,
			String::class.java,
			Int::class.javaObjectType,
			String::class.java,
			String::class.java,
			String::class.java,
			String::class.java,
			Boolean::class.javaPrimitiveType,
			Boolean::class.javaPrimitiveType,
			Boolean::class.javaObjectType,
			Int::class.javaPrimitiveType,
			Util.DEFAULT_CONSTRUCTOR_MARKER
		).also { this.constructorRef = it }
		// Kotlin's default-argument constructor treats each set bit in mask as "use the default",
		// so with bit 9 still set (mask -1) Data ignores the passed isSignup; the trailing null
		// fills the marker parameter.
		return localConstructor.newInstance(
			userId ?: throw Util.missingProperty("userId", "user_id", reader),
			token ?: throw Util.missingProperty("token", "token", reader),
			expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
			userClass,
			userClassCategory,
			email ?: throw Util.missingProperty("email", "email", reader),
			firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
			lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
			userType ?: throw Util.missingProperty("userType", "user_type", reader),
			isSignup,
			showReferralScreen ?: throw Util.missingProperty("showReferralScreen", "show_referral_screen", reader),
			newsletterSubscribed,
			mask,
			null
		)
	}

	/**
	 * Writes all twelve keys in options order; because is_signup is always written, output read
	 * back by fromJson takes the plain-constructor path.
	 */
	override fun toJson(writer: JsonWriter, value_: Data?) {
		if (value_ == null) {
			// A null Data is rejected here; callers that need nulls wrap this adapter with
			// nullSafe.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("user_id")
		intAdapter.toJson(writer, value_.userId)
		writer.name("token")
		stringAdapter.toJson(writer, value_.token)
		writer.name("expires_at")
		intAdapter.toJson(writer, value_.expiresAt)
		writer.name("user_class")
		nullableStringAdapter.toJson(writer, value_.userClass)
		writer.name("user_class_category")
		nullableIntAdapter.toJson(writer, value_.userClassCategory)
		writer.name("email")
		stringAdapter.toJson(writer, value_.email)
		writer.name("first_name")
		stringAdapter.toJson(writer, value_.firstName)
		writer.name("last_name")
		stringAdapter.toJson(writer, value_.lastName)
		writer.name("user_type")
		stringAdapter.toJson(writer, value_.userType)
		writer.name("is_signup")
		booleanAdapter.toJson(writer, value_.isSignup)
		writer.name("show_referral_screen")
		booleanAdapter.toJson(writer, value_.showReferralScreen)
		writer.name("newsletter_subscribed")
		nullableBooleanAdapter.toJson(writer, value_.newsletterSubscribed)
		writer.endObject()
	}
}
