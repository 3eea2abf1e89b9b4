/*
 * Hosts the news-and-updates screen: it sets the toolbar as an up-enabled action bar, forwards
 * errors from the shared view model to Util.errorHandler on its coordinator layout, and adds the
 * list fragment on first creation.
 */
package com.telnerio.ui.blog

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityNewAndUpdateBinding

class NewAndUpdateActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the fragment, which passes requireActivity() to
     * ViewModelProvider, receives this same instance.
     */
    private val viewModel: NewsAndUpdateViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(NewsAndUpdateViewModel::class.java)
    }

    /**
     * Public so the fragment can reach coordinatorLayoutNewsUpdate for its own snackbar.
     */
    lateinit var binding: ActivityNewAndUpdateBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAndUpdateBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "News & Updates"

        observerModelUpdate()
        // After recreation the fragment manager restores the fragment it already holds, so a new
        // one is only added on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, NewsAndUpdateFragment())
                .commit()
        }
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayoutNewsUpdate)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
