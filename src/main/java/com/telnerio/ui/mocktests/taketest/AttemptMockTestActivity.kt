/*
 * Hosts a mock test attempt. It reads the test paper id from the "testpaperId" intent extra and,
 * on first creation only, places an AttemptMockTestFragment for that id into R.id.fragment. Errors
 * from the activity's view model are shown through a handler tied to the coordinator layout.
 */
package com.telnerio.ui.mocktests.taketest

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityMockAttemptTestPaperBinding

class AttemptMockTestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMockAttemptTestPaperBinding
    private val viewModel: AttemptMockTestViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(
            AttemptMockTestViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMockAttemptTestPaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 33 the typed overload is used; older versions cast with as?, so a missing or
        // non-Int extra gives null, and the fragment then receives 0.
        val testPaperId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                "testpaperId", Int::class.javaObjectType
            )
            else intent.getSerializableExtra("testpaperId") as? Int
        observeRequest()
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would only rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment, AttemptMockTestFragment.newInstance(testPaperId ?: 0)
            ).commit()
        }
    }

    private fun observeRequest() {
        viewModel.apply {
            error.observe(this@AttemptMockTestActivity) {
                // The !! throws if a null error value is posted.
                Util.errorHandler(it!!, binding.coordinatorLayoutMockAttempt)
            }
        }
    }

}
