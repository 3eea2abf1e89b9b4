package com.telnerio.core.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Common superclass for the app's activities; adds nothing to AppCompatActivity.
 */
open class BaseActivity : AppCompatActivity()
