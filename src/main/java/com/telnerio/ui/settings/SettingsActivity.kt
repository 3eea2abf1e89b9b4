/*
 * Hosts the settings screen. It sets up the toolbar with an up arrow, places SettingsFragment in
 * the fragment container and shows the view model's errors on the settings layout.
 */
package com.telnerio.ui.settings

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivitySettingsBinding

class SettingsActivity : BaseActivity()
{
    /**
     * Created on first access, which is the error observer in onCreate.
     */
    private val model: SettingViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))
            .get(SettingViewModel::class.java)
    }

    lateinit var binding: ActivitySettingsBinding
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.settings)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and a second replace would be redundant.
        if(savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment,
                SettingsFragment()
            ).commit()
        }

        model.error.observe(this) {
            Util.errorHandler(it, binding.constraintLayoutSettings)
        }
    }
}
