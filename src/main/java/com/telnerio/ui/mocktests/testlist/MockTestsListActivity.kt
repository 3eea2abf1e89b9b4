/*
 * Hosts the mock test list screen for one category: it reads the category id from the launching
 * intent, puts a MockTestsListFragment for that id into the fragment container, and shows errors
 * from the list request. The activity and the fragment get the same activity-scoped
 * MockTestsListViewModel, so the fragment starts the request while the activity observes its error
 * LiveData.
 */
package com.telnerio.ui.mocktests.testlist

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityMockTestsListBinding

class MockTestsListActivity : BaseActivity() {

    /**
     * Created on first use, which is observeRequest in onCreate; scoping it to this activity lets
     * the fragment receive the same instance.
     */
    private val viewModel: MockTestsListViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[MockTestsListViewModel::class.java]
    }

    private lateinit var binding: ActivityMockTestsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMockTestsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(getString(R.string.mock_tests))

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportActionBar?.title = getString(R.string.mock_tests)

        val intent = intent
        // Reads the extra with the typed overload on API 33 and later and with a cast otherwise; a
        // missing or non-Int extra yields 0.
        val categoryId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(MockTestsListFragment.CATEGORY_ID, Int::class.javaObjectType)
        else
            intent.getSerializableExtra(MockTestsListFragment.CATEGORY_ID) as? Int)
            ?: 0

        observeRequest()
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment,
                    MockTestsListFragment.newInstance(categoryId)
                )
                .commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this, { throwable ->
            Util.errorHandler(throwable!!, binding.coordinatorLayout)
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button and consumes the event.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
