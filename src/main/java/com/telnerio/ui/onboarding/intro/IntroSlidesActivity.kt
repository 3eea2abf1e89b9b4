/*
 * Shows the intro slides screen by inflating its layout on creation; it keeps no state and handles
 * no input of its own.
 */
package com.telnerio.ui.onboarding.intro

import android.os.Bundle
import com.telnerio.core.ui.BaseActivity
import `in`.dravitra.TelneRio.R

class IntroSlidesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intro_slides)
    }
}
