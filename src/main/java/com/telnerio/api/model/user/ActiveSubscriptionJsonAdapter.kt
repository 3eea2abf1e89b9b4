/*
 * Converts ActiveSubscription to and from JSON, delegating each field to a per-type Moshi adapter
 * obtained once at construction. fromJson walks the object's keys, matches them by position in
 * options, and records in a bit mask which defaulted flags appeared. It then builds the result
 * through the plain constructor or through a reflectively found defaults constructor cached in
 * constructorRef. toJson writes all five keys in a fixed order, and that cached constructor is the
 * only state kept between calls.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The three nested adapters are requested eagerly, so a Moshi that cannot supply one makes
 * construction of this adapter fail.
 */
class ActiveSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveSubscription>() {
    /**
     * Key order fixes the indexes that selectName returns, so it must stay aligned with branches 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_active_test_generator_subscription", "has_user_active_package_bundle_subscription",
        "user_active_subscriptions", "teacher_eligible_subscription", "user_eligible_subscription")

    /**
     * One primitive-boolean adapter is reused for both flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasActiveTestGeneratorSubscription")

    private val userActiveSubscriptionsAdapter: JsonAdapter<UserActiveSubscriptions> =
        moshi.adapter(UserActiveSubscriptions::class.java, emptySet(), "userActiveSubscriptions")

    private val teacherEligibleSubscriptionAdapter: JsonAdapter<TeacherEligibleSubscription> =
        moshi.adapter(TeacherEligibleSubscription::class.java, emptySet(),
            "teacherEligibleSubscription")

    private val userEligibleSubscriptionAdapter: JsonAdapter<UserEligibleSubscription> =
        moshi.adapter(UserEligibleSubscription::class.java, emptySet(),
            "userEligibleSubscription")

    /**
     * Filled on first use and reused afterwards; volatile makes a stored value visible to other
     * threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActiveSubscription>? = null

    /**
     * Explicit JSON null for any known key fails with unexpectedNull, an absent required object
     * fails with missingProperty, and unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): ActiveSubscription {
        var hasActiveTestGeneratorSubscription: Boolean? = false
        var hasUserActivePackageBundleSubscription: Boolean? = false
        var userActiveSubscriptions: UserActiveSubscriptions? = null
        var teacherEligibleSubscription: TeacherEligibleSubscription? = null
        var userEligibleSubscription: UserEligibleSubscription? = null
        // Bit i set means parameter i was not seen and takes its default; -1 starts with every bit
        // set, and only bits 0 and 1, the two flags, are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasActiveTestGeneratorSubscription = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasActiveTestGeneratorSubscription",
                            "has_active_test_generator_subscription", reader)

                    // Clears bit 0, e.g. -1 becomes -2 (0xFFFFFFFE).
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    hasUserActivePackageBundleSubscription = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasUserActivePackageBundleSubscription",
                            "has_user_active_package_bundle_subscription", reader)

                    mask0 = mask0 and 0x02.inv()
                }
                // Required objects get no mask bit; a missing one is caught after the loop.
                2 -> {
                    userActiveSubscriptions = userActiveSubscriptionsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userActiveSubscriptions",
                            "user_active_subscriptions", reader)
                }
                3 -> {
                    teacherEligibleSubscription = teacherEligibleSubscriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teacherEligibleSubscription",
                            "teacher_eligible_subscription", reader)
                }
                4 -> {
                    userEligibleSubscription = userEligibleSubscriptionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userEligibleSubscription",
                            "user_eligible_subscription", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -4, with bits 0 and 1 both cleared, so both flags were present and no
        // defaults are needed. If only the first flag came, mask0 is -2 and the else branch lets
        // the constructor default the second to false.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ActiveSubscription(
                hasActiveTestGeneratorSubscription as Boolean,
                hasUserActivePackageBundleSubscription as Boolean,
                userActiveSubscriptions ?: throw Util.missingProperty("userActiveSubscriptions",
                    "user_active_subscriptions", reader),
                teacherEligibleSubscription ?: throw
                Util.missingProperty("teacherEligibleSubscription",
                    "teacher_eligible_subscription", reader),
                userEligibleSubscription ?: throw Util.missingProperty("userEligibleSubscription",
                    "user_eligible_subscription", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ActiveSubscription> = this.constructorRef ?:
            ActiveSubscription::class.java.getDeclaredConstructor(Boolean::class.java,
                Boolean::class.java, UserActiveSubscriptions::class.java,
                TeacherEligibleSubscription::class.java, UserEligibleSubscription::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored only after a successful lookup, so a failed lookup is retried on the next
                // call.
                this.constructorRef = it
            }
            // The trailing mask and null marker fill the defaults constructor's extra parameters;
            // for masked positions the passed false values are replaced by the declared defaults.
            return localConstructor.newInstance(
                hasActiveTestGeneratorSubscription,
                hasUserActivePackageBundleSubscription,
                userActiveSubscriptions ?: throw Util.missingProperty("userActiveSubscriptions",
                    "user_active_subscriptions", reader),
                teacherEligibleSubscription ?: throw
                Util.missingProperty("teacherEligibleSubscription",
                    "teacher_eligible_subscription", reader),
                userEligibleSubscription ?: throw Util.missingProperty("userEligibleSubscription",
                    "user_eligible_subscription", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including flags still at false, so the output always carries all five
     * keys.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ActiveSubscription?
    ) {
        // This adapter accepts only non-null values; callers that need null must wrap it with
        // nullSafe().
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("has_active_test_generator_subscription")
        booleanAdapter.toJson(writer, value.hasActiveTestGeneratorSubscription)
        writer.name("has_user_active_package_bundle_subscription")
        booleanAdapter.toJson(writer, value.hasUserActivePackageBundleSubscription)
        writer.name("user_active_subscriptions")
        userActiveSubscriptionsAdapter.toJson(writer, value.userActiveSubscriptions)
        writer.name("teacher_eligible_subscription")
        teacherEligibleSubscriptionAdapter.toJson(writer, value.teacherEligibleSubscription)
        writer.name("user_eligible_subscription")
        userEligibleSubscriptionAdapter.toJson(writer, value.userEligibleSubscription)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActiveSubscription").append(')') }
}
