/*
 * Shows the test series list screen. It reads a category id from the launching intent, sets up a
 * toolbar with an up button, and hosts a TestSeriesListFragment for that category. The fragment
 * gets this activity's TestSeriesListViewModel, so failures from its requests reach the error
 * observer registered here.
 */
package com.telnerio.ui.testseries

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTestSeriesListBinding

class TestSeriesListActivity : BaseActivity() {

  private lateinit var binding : ActivityTestSeriesListBinding
  private val viewModel by lazy {
    ViewModelProvider(this,
            ViewModelFactory(applicationContext)).
    get(TestSeriesListViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityTestSeriesListBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)

    title = getString(R.string.test_series)
    setSupportActionBar(binding.toolbar.root)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setTitle(getString(R.string.test_series))
    }

    // The typed getSerializableExtra overload exists only from API 33, so older versions use the
    // untyped call with a safe cast. A missing or non-Int extra yields 0.
    val categoryId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
    }else{
      intent.getSerializableExtra("categoryId") as? Int
    } ?: 0

    observeRequest()

    // This runs only on first creation, because after recreation the fragment manager restores the
    // existing fragment.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
              .replace(R.id.fragment, TestSeriesListFragment.newInstance(categoryId))
              .commit()
    }

  }

  private fun observeRequest() {
    // Errors are shown as feedback against the coordinator layout.
    viewModel.error.observe(this, Observer {
      Util.errorHandler(it, binding.coordinatorLayout)
    })
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressedDispatcher.onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

}
