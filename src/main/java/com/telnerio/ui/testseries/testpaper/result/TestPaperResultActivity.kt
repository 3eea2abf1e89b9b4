/*
 * Hosts the test-paper result screen: it sets up a toolbar with an up button, reads the test paper
 * id from the launching Intent as a serializable String, and places a TestPaperResultFragment for
 * that id. It shares one activity-scoped TestPaperResultViewModel with that fragment, so the
 * fragment starts the request while this activity only watches the error stream and reports
 * failures on its layout.
 */
package com.telnerio.ui.testseries.testpaper.result

import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTestPaperResultBinding

class TestPaperResultActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTestPaperResultBinding
    private val viewModel: TestPaperResultViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[TestPaperResultViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestPaperResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.result)

        // The getSerializableExtra overload that takes a class exists only from API 33 (TIRAMISU).
        // Older versions use the untyped call with a safe cast, so a missing or non-String extra
        // gives null.
        val testPaperId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("testpaperId") as? String
        }

        val stringTestPaperId = testPaperId.toString()
        observeRequest()


        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and replacing it again would redo the transaction.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, TestPaperResultFragment.newInstance(stringTestPaperId.toInt()))
                .commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) { throwable ->
            Util.errorHandler(throwable, binding.constraintLayout)

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar up button through the back dispatcher, so it behaves the same as a
            // system back press.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
