/*
 * Checks two AppPreferences rules against real clock values: when the token counts as due for
 * renewal, and when the stored session counts as a logged-in user with a usable profile. Each test
 * starts from the token and the logged-in flag set in logIn. reset is expected to bring both
 * checks back to false.
 */
package com.telnerio

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session rules the app's start, the token renewal and the deep links rest on. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    /**
     * Current Unix time in whole seconds as an Int, the unit the tests use for expiresAt.
     */
    private val now get() = (System.currentTimeMillis() / 1000).toInt()

    @Before
    fun logIn() {
        ApplicationProvider.getApplicationContext<CbseGuideApplication>()
        AppPreferences.token = "abc"
        AppPreferences.loggedIn = true
    }

    @Test
    fun tokenIsRenewedWhenItExpiresWithinADay() {
        // Three days ahead (259200 s) must not trigger renewal; one hour ahead (3600 s) must, and
        // so must an expiry 60 s in the past.
        AppPreferences.expiresAt = now + 3 * 24 * 60 * 60
        assertFalse(AppPreferences.shouldRenewToken())
        AppPreferences.expiresAt = now + 60 * 60
        assertTrue(AppPreferences.shouldRenewToken())
        AppPreferences.expiresAt = now - 60
        assertTrue(AppPreferences.shouldRenewToken())
        AppPreferences.reset()
        assertFalse(AppPreferences.shouldRenewToken())
    }

    @Test
    fun sessionNeedsLoginTokenAndClass() {
        assertFalse(AppPreferences.hasLoginSessionWithValidProfile())
        AppPreferences.userClassCategory = 12
        assertTrue(AppPreferences.hasLoginSessionWithValidProfile())
        AppPreferences.token = ""
        assertFalse(AppPreferences.hasLoginSessionWithValidProfile())
        // The Java-style setters are used here to check that they write the same state the
        // properties read.
        AppPreferences.setToken("def")
        AppPreferences.setLoggedIn(false)
        assertFalse(AppPreferences.hasLoginSessionWithValidProfile())
        AppPreferences.setLoggedIn(true)
        assertTrue(AppPreferences.hasLoginSessionWithValidProfile())
        AppPreferences.reset()
        assertFalse(AppPreferences.hasLoginSessionWithValidProfile())
    }
}
