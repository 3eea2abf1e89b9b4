/*
 * Hosts a practice screen. It inflates the view binding, reads category and topic ids from the
 * launching intent, and adds a PracticeFragment to the fragment container only on first creation.
 * A lazily created PracticeViewModel exposes two LiveData streams, general errors and report-error
 * responses. Both are shown on the coordinator layout. Observers are registered after binding is
 * assigned because their callbacks read it.
 */
package com.telnerio.ui.practice

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityPracticeBinding

class PracticeActivity : BaseActivity() {
    lateinit var binding: ActivityPracticeBinding

    /**
     * Created on first access. ViewModelProvider returns the same instance for this activity
     * across configuration changes.
     */
    private val viewModel by lazy {
        val factory = ViewModelFactory(applicationContext)
        ViewModelProvider(this, factory).get(PracticeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeRequest()

        // On API 33 and later the typed getter is used. Older versions cast instead. A missing or
        // non-Int extra becomes 0.
        val categoryId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("categoryId") as? Int
        } ?: 0

        val topicId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("topicId", Int::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("topicId") as? Int
        } ?: 0

        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // replacing it would reset its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment,
                    PracticeFragment.newInstance(
                        categoryId = categoryId,
                        topicId = topicId
                    )
                )
                .commit()
        }
        observerReportErrorResponse()
    }

    /**
     * A non-blank message takes priority over detail. When both are null or blank, no snackbar
     * appears.
     */
    private fun observerReportErrorResponse() {
        viewModel.reportErrorResponse.observe(this, Observer { response ->

            if (!response.message.isNullOrBlank()) {
                createErrorSnackbar(
                    binding.coordinatorLayout,
                    response.message
                )
            } else if (!response.detail.isNullOrBlank()) {
                createErrorSnackbar(
                    binding.coordinatorLayout,
                    response.detail
                )
            }
        })

    }

    /**
     * Each emitted error is passed to Util.errorHandler, which is given the coordinator layout.
     */
    private fun observeRequest() {
        viewModel.error.observe(this) { error ->
            Util.errorHandler(
                error!!,
                binding.coordinatorLayout
            )
        }
    }

}
