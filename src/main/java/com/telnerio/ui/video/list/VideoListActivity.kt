/*
 * Hosts one video list screen: it reads the category id from its launching intent, adds a
 * VideoListFragment for that id on first creation, and shows any load failure through
 * Util.errorHandler. The fragment asks ViewModelProvider with this activity as owner and the same
 * factory, so both share one VideoListViewModel: the fragment starts the load while this activity
 * reacts to errors.
 */
package com.telnerio.ui.video.list

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityVideoListBinding

class VideoListActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoListBinding
    private val viewModel: VideoListViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(
            VideoListViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title stays blank until the fragment sets it to the loaded list's name.
        supportActionBar?.title = ""

        // The extra is the Int that VideoListFragment puts when a category row is tapped; a
        // missing or non-Int extra falls back to 0.
        val categoryId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", Int::class.javaObjectType) ?: 0
        } else {
            @Suppress("DEPRECATION") (intent.getSerializableExtra("categoryId") as? Int) ?: 0
        }
        observerModelUpdate()

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, VideoListFragment.newInstance(categoryId)).commit()
        }

    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
