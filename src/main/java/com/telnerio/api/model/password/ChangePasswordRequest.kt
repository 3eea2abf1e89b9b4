package com.telnerio.api.model.password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sent by ChangePasswordActivity: the current password, the new one and its confirmation.
 */
@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "old_password") val oldPassword: String,
    @Json(name = "new_password") val newPassword: String,
    @Json(name = "confirm_password") val confirmPassword: String,
)
