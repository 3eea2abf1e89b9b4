/*
 * Drives the email login and email signup screens against the backend that BackendTest provides,
 * using their view bindings and the waits of AuthJobTest. Login is checked for its empty-email,
 * empty-password and wrong-password messages before a correct password opens the dashboard with
 * the student's subjects. Signup is checked for its terms check box and its password-match rule
 * before it opens the profile screen in registration mode.
 */
package com.telnerio.ui.authentication

import com.telnerio.AppPreferences
import com.telnerio.ui.authentication.login.email.LoginWithEmailActivity
import com.telnerio.ui.authentication.signup.SignupWithEmailActivity
import androidx.recyclerview.widget.RecyclerView
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.homeworkhelp.shows
import com.telnerio.ui.profile.ProfileActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityLoginWithEmailBinding
import `in`.dravitra.TelneRio.databinding.ActivitySignupWithEmailBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailAuthTest : AuthJobTest() {

    @Test
    fun logInWithEmailAfterAWrongPassword() {
        val screen = Robolectric.buildActivity(LoginWithEmailActivity::class.java).setup().get()
        val form = ActivityLoginWithEmailBinding.bind(content(screen))

        form.btnLoginWithEmail.performClick()
        assertEquals(screen.getString(R.string.empty_email), snackbar(screen))
        form.etSignupEmail.setText("student@example.com")
        form.btnLoginWithEmail.performClick()
        // snackbar returns whatever text is showing, so the wait repeats until the password
        // message replaces the email one.
        await("the password message") { snackbar(screen).takeIf { it == screen.getString(R.string.empty_password) } }
        form.etSignupPassword.setText("not-the-password")
        form.btnLoginWithEmail.performClick()
        // The wrong password reaches the backend, whose refusal text contains "provided
        // credentials".
        await("the stand-in's refusal") { snackbar(screen).takeIf { "provided credentials" in it } }

        form.etSignupPassword.setText("student-pass-1")
        form.btnLoginWithEmail.performClick()
        // The dashboard is built from the very intent the login started, so any extras it carries
        // reach the activity.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, assertStarted(DashboardActivity::class.java)).setup().get()
        assertEquals(student.id, AppPreferences.userId)
        // The subject list lives in the fragment hosted at R.id.fragment and fills in only after
        // the dashboard has loaded, hence the wait.
        val list = dashboard.supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView().findViewById<RecyclerView>(R.id.list)
        await("the seeded subjects") { list.shows("Mathematics").takeIf { it } }
    }

    @Test
    fun signUpWithEmailLeadsToTheProfile() {
        val screen = Robolectric.buildActivity(SignupWithEmailActivity::class.java).setup().get()
        val form = ActivitySignupWithEmailBinding.bind(content(screen))
        form.etSignupEmail.setText("new.pupil@example.com")
        form.etSignupPassword.setText("secret-1")
        form.etSignupConfirmPassword.setText("secret-2")
        // The signup button stays disabled until the check box is ticked.
        assertFalse(form.btnSignupWithEmail.isEnabled)
        form.checkbox.performClick()
        assertTrue(form.btnSignupWithEmail.isEnabled)
        form.btnSignupWithEmail.performClick()
        assertEquals(screen.getString(R.string.password_not_same), snackbar(screen))

        form.etSignupConfirmPassword.setText("secret-1")
        form.btnSignupWithEmail.performClick()
        val next = assertStarted(ProfileActivity::class.java)
        assertTrue(next.getBooleanExtra("isRegistrationFlow", false))
        assertEquals(state.userByEmail("new.pupil@example.com")!!.id, AppPreferences.userId)
    }
}
