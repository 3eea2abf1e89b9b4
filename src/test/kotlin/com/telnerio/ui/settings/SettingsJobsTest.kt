/*
 * Drives the settings screen as a signed-in user and checks what each action changes in the app's
 * preferences and in the backend's state. Notifications are tested by planting a push token in the
 * messaging library's own store, then toggling the switch on and off and watching the token reach
 * the backend and the preferences. Other tests cover the version line, the orders link, logout,
 * the stored dark-mode choice being reapplied at app start, delete-account confirmation, password
 * change and renewal of a token close to expiry. Tests that change a user's record create a fresh
 * user, so the shared student stays untouched.
 */
package com.telnerio.ui.settings

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.telnerio.AppPreferences
import com.telnerio.ui.authentication.AuthJobTest
import com.telnerio.ui.authentication.password.ChangePasswordActivity
import com.telnerio.ui.onboarding.tutorial.TutorialSlidesActivity
import com.telnerio.ui.profile.SubjectSelectionActivity
import com.telnerio.ui.shop.orders.MyOrdersActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentChangePasswordBinding
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : AuthJobTest() {

    /**
     * setup() runs the activity through create, start, resume and becoming visible, so its list is
     * laid out before it is searched.
     */
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /** What the push service would have handed the app: a token in Firebase Messaging's own store. */
    private fun pushServiceGivesToken(token: String) {
        val firebase = FirebaseApp.getInstance().applicationContext
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        java.io.File(firebase.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        // The entry is keyed by the app's sender id and carries the installed versionCode and the
        // current time along with the token. commit() writes it synchronously, so it is in place
        // before the settings screen asks for a token.
        firebase.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|${app.getString(R.string.gcm_defaultSenderId)}|*",
            JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit()
    }

    @Test
    fun notificationsLinksVersionAndLogout() {
        val user = state.newUser("settings.user@example.com", "secret-1", null).apply { classCategory = 10; userType = "Student" }
        signIn(user)
        // Granted up front so that switching notifications on has the permission it needs.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pushServiceGivesToken("fcm-token-1")
        val screen = settings()
        val list = screen.findViewById<android.view.View>(R.id.fragment)

        toggleBeside(list, "Notification").performClick()
        // The token must reach both the backend's user record and the app's preferences. takeIf
        // keeps each wait going until the exact value appears.
        await("the token sent") { user.fcmToken?.takeIf { it == "fcm-token-1" } }
        await("the token stored") { AppPreferences.firebaseToken?.takeIf { it == "fcm-token-1" } }
        toggleBeside(list, "Notification").performClick()
        // Turning notifications off sends an empty string rather than leaving the token null, so
        // the wait checks isEmpty.
        await("the empty token sent") { user.fcmToken?.takeIf { it.isEmpty() } }

        // The version line uses versionName, or an empty string when the package has none.
        onScreen(list, "App Version: ${app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""}")
        click(list, "My Orders")
        assertEquals(MyOrdersActivity::class.java.name, nextStarted().component?.className)

        click(list, "Logout")
        (dialogWith("Are you sure you want to logout?") as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertStarted(TutorialSlidesActivity::class.java)
        assertNull(AppPreferences.token)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun darkModeIsSwitchedAndStored() {
        signIn(student)
        toggleBeside(settings().findViewById(R.id.fragment), "Dark Mode").performClick()
        assertTrue(AppPreferences.darkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // a new process starts with the system's mode, and the app's start applies the stored choice
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // switched off, the next start keeps the app light whatever the system's mode
        AppPreferences.darkMode = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // Night mode is process-wide, so it is put back to following the system for the tests that
        // run after this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun deleteAccountNeedsTypedConfirmation() {
        val user = state.newUser("leaving.user@example.com", "secret-1", null).apply { classCategory = 10 }
        signIn(user)
        val list = settings().findViewById<android.view.View>(R.id.fragment)
        click(list, "Delete")
        // The dialog's message comes from the backend's seeded users data, so the test reads it
        // from there instead of repeating it.
        val dialog = dialogWith(state.seed.getValue("users")["delete_message"] as String)
        val delete = dialog.findViewById<Button>(R.id.btn_delete)
        assertFalse(delete.isEnabled)
        // Whitespace alone keeps the delete button disabled; typing delete enables it.
        dialog.findViewById<EditText>(R.id.edit_text).setText("   ")
        assertFalse(delete.isEnabled)
        dialog.findViewById<EditText>(R.id.edit_text).setText("delete")
        assertTrue(delete.isEnabled)
        delete.performClick()
        assertStarted(TutorialSlidesActivity::class.java)
        // Deleting leaves the user inactive in the backend and signs the app out.
        assertFalse(user.active)
        assertNull(AppPreferences.token)
    }

    @Test
    fun changePasswordFromSettings() {
        val user = state.newUser("changing.user@example.com", "old-pass-1", null).apply { classCategory = 10 }
        signIn(user)
        click(settings().findViewById(R.id.fragment), "Change password")
        // The activity is built from the intent settings started, so it gets whatever extras
        // settings put on it.
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, assertStarted(ChangePasswordActivity::class.java)).setup().get()
        val form = FragmentChangePasswordBinding.bind(content(screen))
        form.oldPassword.setText("wrong-pass")
        form.password.setText("new-pass-1")
        form.confirmPassword.setText("new-pass-1")
        form.btnChangePassword.performClick()
        // With a wrong old password the backend refuses, and the screen reports it in a snackbar.
        await("the stand-in's refusal") { snackbar(screen).takeIf { "incorrect" in it } }

        // Only the old password is corrected. The new and confirm fields keep new-pass-1 from the
        // first try.
        form.oldPassword.setText("old-pass-1")
        form.btnChangePassword.performClick()
        await("the new password") { user.password?.takeIf { it == "new-pass-1" } }
        await("the success message") { snackbar(screen).takeIf { "changed" in it } }
    }

    @Test
    fun tokenDueForRenewalIsRenewedBeforeAnAuthedCall() {
        signIn(student)
        val old = AppPreferences.token!!
        // expiresAt is in epoch seconds. With now at 5,000 s it becomes 5,060, a token expiring in
        // a minute, which counts as due for renewal.
        AppPreferences.expiresAt = (System.currentTimeMillis() / 1000).toInt() + 60
        val intent = Intent(app, SubjectSelectionActivity::class.java).putExtra("categoryId", 10)
        val list = Robolectric.buildActivity(SubjectSelectionActivity::class.java, intent).setup().get()
            .findViewById<ListView>(R.id.subject_selection_container)
        // The subject screen fetches its list with an authed call during setup. Finding the
        // Mathematics toggle shows that call has been made.
        toggleBeside(list, "Mathematics")
        assertNotEquals(old, AppPreferences.token)
        // a call made at the same time with the old token still goes through
        assertEquals(student, state.userByToken(old))
        // The renewed token is tied to the same student.
        assertEquals(student, state.userByToken(AppPreferences.token))
    }
}
