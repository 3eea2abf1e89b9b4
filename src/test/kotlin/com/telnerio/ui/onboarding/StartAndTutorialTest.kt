/*
 * Checks the two first screens of the app: the splash screen finishes at once in this test
 * environment, and the tutorial pager holds three slides whose get-started button opens the login
 * screen and closes the tutorial.
 */
package com.telnerio.ui.onboarding

import com.telnerio.ui.authentication.AuthJobTest
import com.telnerio.ui.authentication.login.LoginActivity
import com.telnerio.ui.onboarding.tutorial.TutorialSlidesActivity
import `in`.dravitra.TelneRio.SplashScreenActivity
import `in`.dravitra.TelneRio.databinding.ActivityTutorialSlidesBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartAndTutorialTest : AuthJobTest() {

    @Test
    fun splashClosesWhenTheSignatureCheckFails() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tutorialShowsThreeSlidesThenLogIn() {
        val tutorial = Robolectric.buildActivity(TutorialSlidesActivity::class.java).setup().get()
        // Binds the layout binding to the tutorial's content view, so its views are reached
        // through typed fields.
        val binding = ActivityTutorialSlidesBinding.bind(content(tutorial))
        assertEquals(3, binding.viewPagerIntroSlides.adapter!!.count)
        binding.tutorialGetStarted.performClick()
        assertStarted(LoginActivity::class.java)
        assertTrue(tutorial.isFinishing)
    }
}
