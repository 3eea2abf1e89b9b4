/*
 * Models a Moshi-decoded subscription status: the two boolean flags fall back to false when their
 * keys are absent, while the three nested subscription objects must always be supplied.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveSubscription(
    @Json(name = "has_active_test_generator_subscription")
    val hasActiveTestGeneratorSubscription: Boolean = false,
    @Json(name = "has_user_active_package_bundle_subscription")
    val hasUserActivePackageBundleSubscription: Boolean = false,
    @Json(name = "user_active_subscriptions")
    val userActiveSubscriptions: UserActiveSubscriptions,
    @Json(name = "teacher_eligible_subscription")
    val teacherEligibleSubscription: TeacherEligibleSubscription,
    @Json(name = "user_eligible_subscription")
    val userEligibleSubscription: UserEligibleSubscription
)
