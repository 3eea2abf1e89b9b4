/*
 * Runs the tutorial onboarding screen. It logs a launch event, shows the tutorial pages full
 * screen in a pager with a dots indicator, and sends the user on to login. Both the get-started
 * and login buttons take one shared path: it logs a continue event, starts the login screen and
 * finishes this activity.
 */
package com.telnerio.ui.onboarding.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.core.ui.BaseActivity
import com.telnerio.ui.authentication.login.LoginActivity
import `in`.dravitra.TelneRio.databinding.ActivityTutorialSlidesBinding

class TutorialSlidesActivity : BaseActivity() {

    private lateinit var binding: ActivityTutorialSlidesBinding

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTutorialSlidesBinding.inflate(layoutInflater)

        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent("tutorial_launched", ParametersBuilder().bundle)

        // The title and fullscreen window settings are applied before setContentView, because a
        // window feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(binding.root)

        //init view pager adapter
        val adapter = TutorialSlidesViewPagerAdapter(this)
        binding.viewPagerIntroSlides.adapter = adapter

        //init dots indicator below viewpager
        binding.springDotsIndicator.setViewPager(binding.viewPagerIntroSlides)

        binding.tutorialGetStarted.setOnClickListener {
            openLoginPage()
        }

        binding.onBoardingLogin.setOnClickListener {
            openLoginPage()
        }
    }

    private fun openLoginPage() {
        firebaseAnalytics.logEvent("tutorial_continued", ParametersBuilder().bundle)
        startActivity(Intent(this.baseContext, LoginActivity::class.java))
        // Finishing here drops the tutorial from the back stack, so pressing Back on the login
        // screen does not return to it.
        finish()
    }
}
