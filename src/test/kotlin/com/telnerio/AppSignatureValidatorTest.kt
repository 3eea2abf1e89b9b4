/*
 * Runs AppSignatureValidator.validate under Robolectric with a plain Application, first with the
 * package's default info and then after installing a foreign signature. With no signing info the
 * result is UNKNOWN, and with a single signature that is not the expected one it is INVALID.
 */
package com.telnerio

import android.app.Application
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

/** The splash screen's signature check: only the expected signer passes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSignatureValidatorTest {
    @Test
    fun noSignerIsUnknownAndAForeignSignerIsInvalid() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(AppSignatureValidator.Result.UNKNOWN, AppSignatureValidator.validate(context))

        val foreign = SigningInfo()
        Shadow.extract<ShadowSigningInfo>(foreign).setSignatures(arrayOf(Signature("0a0b0c0d")))
        // Puts the SigningInfo into the package info that the shadow package manager holds for
        // this package; the changed result shows validate reads it from there.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signingInfo = foreign
        assertEquals(AppSignatureValidator.Result.INVALID, AppSignatureValidator.validate(context))
    }
}
