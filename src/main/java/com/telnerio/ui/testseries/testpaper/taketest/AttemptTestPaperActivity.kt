/*
 * Hosts the test-attempt screen: it reads the test paper id from the launching intent, shows
 * AttemptTestPaperFragment for that id and reports ViewModel errors through Util.errorHandler on
 * the coordinator layout.
 */
package com.telnerio.ui.testseries.testpaper.taketest

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityAttemptTestPaperBinding

class AttemptTestPaperActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAttemptTestPaperBinding

    // ViewModel
    private val viewModel: AttemptTestPaperViewModel by lazy {
        // Built lazily on first access, which happens in observeRequest.
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(
            AttemptTestPaperViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttemptTestPaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra must be a String holding a whole number, since toInt runs on it below; API 33
        // and up use the typed overload.
        val testpaperId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", String::class.java).toString()
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("testpaperId") as? String).toString()
        }

        observeRequest()

        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, AttemptTestPaperFragment.newInstance(testpaperId.toInt()))
                .commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayout)
        }
    }
}
