/*
 * Hosts the mock test result screen. It reads the test paper id from the launching intent and
 * shows a MockTestResultFragment for it. It also turns errors from MockTestResultViewModel into
 * messages anchored to the coordinator layout. The fragment gets its view model from this activity
 * as owner, so both share one instance and errors raised by the fragment's requests reach the
 * observer here.
 */
package com.telnerio.ui.mocktests.analyse

import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityMockTestResultBinding

class MockTestResultActivity : BaseActivity() {
    private val viewModel: MockTestResultViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        )[MockTestResultViewModel::class.java]
    }

    private lateinit var binding: ActivityMockTestResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMockTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 33 and later use the typed getSerializableExtra overload, while older versions use
        // the untyped one with a safe cast. The result must be a numeric string because it is
        // parsed as an Int below.
        val testId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "testpaperId",
                String::class.java
            )
        } else {
            intent.getSerializableExtra("testpaperId") as? String
        }.toString()
        observerModelUpdate()
        // On recreation the fragment manager restores the existing fragment, so it is added only
        // on first creation to avoid a second copy.
        if (savedInstanceState == null)
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment,
                    MockTestResultFragment.newInstance(Integer.parseInt(testId))
                )
                .commit()
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayoutMockTestResult)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the toolbar up arrow through the back dispatcher so it acts like system back,
            // and falls through to return true to mark the item handled.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
