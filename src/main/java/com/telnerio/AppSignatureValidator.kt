/*
 * Checks whether the installed app's first signing certificate matches
 * AppConstants.EXPECTED_SIGNATURE. validate gets the signer from the package manager, hashes it
 * with SHA and Base64-encodes the digest, then compares the text. A missing signer or a hashing
 * failure gives UNKNOWN, not INVALID.
 */
package com.telnerio

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telnerio.core.constants.AppConstants

import java.security.MessageDigest

object AppSignatureValidator {

    /**
     * UNKNOWN means no comparison took place, while INVALID means a hash was computed and
     * differed.
     */
    enum class Result {
        VALID,
        INVALID,
        UNKNOWN
    }

    fun validate(context: Context): Result {
        val signature = getAppSignature(context) ?: return Result.UNKNOWN
        val signatureString = string(signature) ?: return Result.UNKNOWN
        return if (signatureString == AppConstants.EXPECTED_SIGNATURE) {
            Result.VALID
        } else {
            Result.INVALID
        }
    }

    private fun getAppSignature(context: Context): Signature? {
        // Before API 28 the deprecated GET_SIGNATURES flag is used, and from API 28 signingInfo
        // replaces it; either branch keeps only the first signer.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            @Suppress("DEPRECATION")
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            packageInfo.signatures?.firstOrNull()
        } else {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            packageInfo.signingInfo?.apkContentsSigners?.firstOrNull()
        }
    }

    private fun string(signature: Signature): String? {
        return try {
            val signatureBytes = signature.toByteArray()
            // NO_WRAP keeps the encoded hash on one line, so line breaks cannot spoil the string
            // equality in validate.
            Base64.encodeToString(
                MessageDigest.getInstance("SHA").digest(signatureBytes),
                Base64.NO_WRAP
            )
        } catch (exception: Exception) {
            // The error goes to Crashlytics, and the null return makes validate report UNKNOWN.
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
    }
}
