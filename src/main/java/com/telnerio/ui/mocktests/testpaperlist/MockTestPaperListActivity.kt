/*
 * Hosts the mock test paper list screen. It reads a category id from the launching intent and
 * shows a MockTestPaperListFragment for it. It also passes any load error from
 * MockTestPaperListViewModel to Util.errorHandler together with the coordinator layout. The
 * activity and the fragment share one view model instance, so an error from the fragment's request
 * reaches this activity's observer.
 */
package com.telnerio.ui.mocktests.testpaperlist

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityMockTestPaperListBinding

class MockTestPaperListActivity : BaseActivity() {

    private lateinit var binding: ActivityMockTestPaperListBinding
    /**
     * Scoped to this activity's ViewModelStore, so when the fragment asks for the same class with
     * the activity as owner it gets this instance and not a new one.
     */
    private val viewModel : MockTestPaperListViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(MockTestPaperListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMockTestPaperListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // The extra is read as a Serializable, through the typed overload on API 33 and later and
        // a safe cast before that. A missing or non-Int extra becomes 0.
        val categoryId: Int =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("categoryId", Int::class.javaObjectType) else intent.getSerializableExtra(
                "categoryId"
            ) as? Int) ?: 0

        observeRequest()

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment with its arguments, and replacing it would build a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fragment, MockTestPaperListFragment.newInstance(categoryId)).commit()

    }

    private fun observeRequest(){
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayoutMockTPList)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Makes the toolbar's up arrow behave exactly like the system back action.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
