/*
 * Robolectric tests of the phone-number screen. A helper signs in a fresh user who has no phone
 * and drives the number form. It first enters a number that is too short, then the full one, reads
 * the SMS code from the shared test state, types it in and waits until the user record holds the
 * verified number. Each test passes the launch extras a caller would set and checks which screen
 * the app opens next.
 */
package com.telnerio.ui.authentication

import android.content.Intent
import android.widget.EditText
import com.telnerio.ui.authentication.phonenumber.PhoneNumberActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.testseries.testpaper.taketest.AttemptTestPaperActivity
import `in`.dravitra.TelneRio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest : AuthJobTest() {

    /**
     * Returns the screen after verification so callers can check where it went. The extras block
     * is applied to the launch intent before the activity is built, so it decides where the app
     * returns.
     */
    private fun verify(extras: Intent.() -> Unit, number: String): PhoneNumberActivity {
        val user = state.newUser("no.phone.$number@example.com", "secret-1", null).apply { classCategory = 10 }
        signIn(user)
        val intent = Intent(app, PhoneNumberActivity::class.java).apply(extras)
        val screen = Robolectric.buildActivity(PhoneNumberActivity::class.java, intent).setup().get()
        // The first nine digits alone (982220001 for 9822200011) must be refused with the
        // valid-number snackbar before the full number is tried.
        await("the number form") { screen.findViewById<EditText>(R.id.et_phone_number) }.setText(number.take(9))
        screen.findViewById<android.view.View>(R.id.btPhoneNo).performClick()
        assertEquals(screen.getString(R.string.valid_phone_number), snackbar(screen))
        screen.findViewById<EditText>(R.id.et_phone_number).setText(number)
        screen.findViewById<android.view.View>(R.id.btPhoneNo).performClick()
        val code = await("the code sent") { state.lastSms(number) }.code
        await("the code form") { screen.findViewById<EditText>(R.id.editTextOtpCode) }.setText(code)
        // takeIf yields null until both the number and the verified flag are set on the user,
        // which keeps await polling.
        await("the number verified") { Unit.takeIf { user.phoneNumber == number && user.phoneVerified } }
        return screen
    }

    @Test
    fun verifiedNumberReturnsToTheTestPaperWithItsId() {
        // The id goes in as a Serializable Int 77 but is checked below as the String "77", so the
        // return intent carries it as text.
        verify({ putExtra("message", "Add your number to take the test"); putExtra("testpaperId", 77 as java.io.Serializable); putExtra("source", "9") }, "9822200011")
        val back = assertStarted(AttemptTestPaperActivity::class.java)
        assertEquals("77", back.getSerializableExtra("testpaperId"))
    }

    @Test
    fun verifiedNumberReturnsToHomeworkHelp() {
        val screen = verify({ putExtra("message", "Add your number to ask a question"); putExtra("source", "10") }, "9822200022")
        assertStarted(HomeworkHelpActivity::class.java)
        assertTrue(screen.isFinishing)
    }
}
