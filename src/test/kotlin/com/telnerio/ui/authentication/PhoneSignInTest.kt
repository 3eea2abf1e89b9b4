/*
 * Walks phone sign-in from number entry, through a resent code, to the dashboard for a student the
 * backend already knows. It checks the empty and too-short number messages, the resend dialog, the
 * change-number link and a wrong code before the right one.
 */
package com.telnerio.ui.authentication

import com.telnerio.AppPreferences
import com.telnerio.ui.authentication.login.LoginActivity
import com.telnerio.ui.authentication.otp.OtpVerificationActivity
import com.telnerio.ui.home.DashboardActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityLoginBinding
import `in`.dravitra.TelneRio.databinding.ActivityOtpVerificationBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest : AuthJobTest() {

    @Test
    fun numberThenResentCodeSignsInToTheDashboard() {
        val user = state.newUser(null, null, "9811122233").apply { classCategory = 10; userType = "Student" }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = ActivityLoginBinding.bind(content(login))

        form.btPhoneNoSignUp.performClick()
        assertEquals(login.getString(R.string.empty_phone_number), snackbar(login))
        // Five digits are rejected with the default phone error, which arrives after the
        // empty-number snackbar has cleared.
        form.editText5.setText("98111")
        form.btPhoneNoSignUp.performClick()
        await("the length message") { snackbar(login).takeIf { it == login.getString(R.string.default_phone_error) } }

        form.editText5.setText("9811122233")
        form.btPhoneNoSignUp.performClick()
        assertStarted(OtpVerificationActivity::class.java)

        // The OTP screen is built directly, without the intent captured above.
        val otp = Robolectric.buildActivity(OtpVerificationActivity::class.java).setup().get()
        val code = ActivityOtpVerificationBinding.bind(content(otp))
        code.textResendOtp.performClick()
        dialogWith(otp.getString(R.string.verification_code_sent))
        code.textChangePhoneNumber.performClick()
        assertStarted(LoginActivity::class.java)
        val resent = state.lastSms("9811122233")!!
        // One more than the last sent code, wrapped to six digits, so it differs from the real
        // code: a code of 999999 becomes 000000.
        code.editTextOtpCode.setText(String.format("%06d", (resent.code.toInt() + 1) % 1_000_000))
        dialogWith(otp.getString(R.string.invalid_sms_code))
        // Typing the code is enough to submit it; no button is pressed.
        code.editTextOtpCode.setText(resent.code)

        assertStarted(DashboardActivity::class.java)
        assertEquals(user.id, AppPreferences.userId)
        assertEquals(10, AppPreferences.userClassCategory)
    }
}
