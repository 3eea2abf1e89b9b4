/*
 * Hosts the refer-and-earn screen. It sets up a toolbar with an up arrow and title, and adds
 * ReferAndEarnFragment as the content. It also watches the view model's error LiveData to show
 * failures on the coordinator layout. The fragment asks ViewModelProvider for the same view model
 * class with this activity as owner, so both share one instance. Errors from the fragment's
 * request therefore surface here.
 */
package com.telnerio.ui.referandearn

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityReferAndEarnBinding

class ReferAndEarnActivity : BaseActivity() {

    /**
     * Lazy, so the view model is first fetched by observeRequest during onCreate, after the
     * activity is attached.
     */
    private val viewModel: ReferAndEarnViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(ReferAndEarnViewModel::class.java)
    }
    private lateinit var binding : ActivityReferAndEarnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAndEarnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.refer_and_earn)
        observeRequest()

        // On recreation, such as rotation, the fragment manager restores the existing fragment.
        // Replacing it again would throw away that restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, ReferAndEarnFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar up arrow through the back dispatcher, so it behaves like the
            // system back action.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Show api errors on the coordinator layout
     */
    private fun observeRequest() {
        viewModel.error.observe(this) {
            // Each posted Throwable is passed to Util.errorHandler, with the coordinator layout as
            // the place to show it.
            Util.errorHandler(it, binding.coordinatorLayout)
        }
    }
}
