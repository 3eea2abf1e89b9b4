/*
 * Hosts a two-step picker, module first and then class. It sets up a toolbar with an up arrow,
 * places a ModuleSelectionFragment in the container and shows failures from the view model. The
 * view model is scoped to this activity, so the fragment, which asks its activity's provider, gets
 * the same instance. The fragment starts the load and renders the course, while this activity only
 * reacts to errors.
 */
package com.telnerio.ui.profile.extrasubject.moduleselection

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityModuleSelectionBinding

class ModuleSelectionActivity : BaseActivity() {
    private lateinit var binding: ActivityModuleSelectionBinding

    private val viewModel: ModuleSelectionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[ModuleSelectionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.add_courses)
        observerModelUpdate()
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment, ModuleSelectionFragment())
                    .commit()
        }
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) { e ->
            Util.errorHandler(e, binding.coordinatorLayoutModule)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed to the back dispatcher so it acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
