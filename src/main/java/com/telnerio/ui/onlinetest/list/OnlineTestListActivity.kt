/*
 * Shows the online test list screen for one category. It reads an Int "categoryId" extra from the
 * launching intent and falls back to 0. It observes the activity-scoped view model's error
 * LiveData and shows failures through Util.errorHandler. On first creation only, it places an
 * OnlineTestFragment for that category in the fragment container, and the toolbar's home button
 * acts as back.
 */
package com.telnerio.ui.onlinetest.list

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityOnlineTestListBinding

class OnlineTestListActivity : BaseActivity() {

    private lateinit var binding: ActivityOnlineTestListBinding

    /**
     * Built lazily on first use in observeRequest. Because it is scoped to this activity, the same
     * instance survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(this.applicationContext)
        ).get(OnlineTestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnlineTestListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // Android 13 and later use the typed overload. Older versions cast with as?, so a missing
        // or non-Int extra gives null and then 0.
        val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("categoryId") as? Int
        } ?: 0

        observeRequest()

        // After recreation the fragment manager restores the existing fragment. Replacing it again
        // here would throw that state away.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, OnlineTestFragment.newInstance(categoryId))
                .commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayoutOTList)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the press through the dispatcher so that any registered back callbacks
                // run, as they do for the system back button.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
