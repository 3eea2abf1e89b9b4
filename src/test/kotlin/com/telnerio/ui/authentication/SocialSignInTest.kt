/*
 * Robolectric tests of the login screen's Google and Facebook sign-in, handing each service's
 * answer straight to the app. The Google test builds an ID-token credential from the student's
 * email and passes it to handleSignIn. The Facebook test clicks the button, takes the login
 * request from the launched Facebook activity and returns a token result for it through the
 * activity-result path. Each test then checks the screen started and what the app saved in
 * AppPreferences or the shared test state.
 */
package com.telnerio.ui.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.telnerio.AppPreferences
import com.telnerio.ui.authentication.login.LoginActivity
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.profile.ProfileActivity
import `in`.dravitra.TelneRio.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in services are not rebuilt: their answer is handed to the app where the service would give it. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest : AuthJobTest() {

    @Test
    fun googleAccountOfTheStudentOpensTheDashboard() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Both the id and the token carry the student's email, and the checks below expect this to
        // resolve to that existing account.
        val answer = GoogleIdTokenCredential.Builder().setId(student.email!!).setIdToken(student.email!!).build()
        login.handleSignIn(GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, answer.data)))

        assertStarted(DashboardActivity::class.java)
        assertEquals(student.id, AppPreferences.userId)
        assertEquals(student.email, AppPreferences.email)
    }

    @Test
    fun newFacebookAccountGoesOnToCompleteTheProfile() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ActivityLoginBinding.bind(content(login)).btSignUpWithFb.performClick()
        assertStarted(FacebookActivity::class.java)
        // The request must come from the Facebook launch itself, because createTokenResult below
        // is built from that same LoginClient.Request.
        val started = shadowOf(login).nextStartedActivityForResult
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-access-token-1", FacebookSdk.getApplicationId(), "4242", listOf("public_profile", "email"),
            null, null, null, null, null, null)
        // The result goes under the extra key the login fragment reads; user id 4242 matches no
        // account, so a new user is expected.
        val answer = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, answer)

        val profile = assertStarted(ProfileActivity::class.java)
        assertTrue(profile.getBooleanExtra("isRegistrationFlow", false))
        // The new account is recognised by its facebook- email prefix and must be the one now
        // stored as the signed-in user.
        assertTrue(state.users.any { it.email?.startsWith("facebook-") == true && it.id == AppPreferences.userId })
    }
}
