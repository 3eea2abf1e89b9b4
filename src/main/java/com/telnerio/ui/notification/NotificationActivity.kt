/*
 * Hosts the notification screen. It sets up a toolbar with an up arrow, shows NotificationFragment
 * in the fragment container, and reports errors from NotificationViewModel against the root
 * layout.
 */
package com.telnerio.ui.notification

import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityNotificationBinding

class NotificationActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationBinding

    /**
     * Created on first access, which happens in observeRequest during onCreate, and scoped to this
     * activity through the factory.
     */
    private val viewModel: NotificationViewModel by lazy {
        val viewModelFactory = ViewModelFactory(applicationContext)
        ViewModelProvider(this, viewModelFactory).get(NotificationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.notification)
        observeRequest()
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, NotificationFragment())
                .commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.constraintLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like the system back button and goes through any registered
                // back callbacks.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
