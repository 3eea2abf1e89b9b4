/*
 * Shows the test-taking screen for one test paper. It reads an Int "testpaperId" extra that falls
 * back to 0 and shows the activity-scoped TakeTestViewModel's errors through Util.errorHandler on
 * the coordinator layout. It adds a TakeTestFragment for that paper only when there is no saved
 * state.
 */
package com.telnerio.ui.onlinetest.player

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTakeTestBinding

class TakeTestActivity : BaseActivity() {

    private lateinit var binding: ActivityTakeTestBinding

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(this.applicationContext)
        ).get(TakeTestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakeTestBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The typed lookup runs on Android 13 and later. Earlier versions use a safe cast, so a
        // missing or wrongly typed extra becomes 0.
        val testpaperId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", Int::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("testpaperId") as? Int
        } ?: 0

        observeRequest()

        // Skipped on recreation because the fragment manager has already restored the fragment
        // with its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, TakeTestFragment.newInstance(testpaperId))
                .commit()
        }
    }

    private fun observeRequest() {
        // The activity is the lifecycle owner, so error updates are delivered only while it is
        // active and stop once it is destroyed.
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayoutOnlineTakeTest)
        }
    }
}
