/*
 * Hosts the textbook question list screen. It reads the exercise id from the launching intent and
 * places a TBQuestionAnswerFragment built from that id into the fragment container. It then shows
 * the view model's progress and error state in its own views. The view model is scoped to this
 * activity, and the fragment requests it with the activity as owner, so the fragment's page loads
 * drive the progress overlay and the error snackbars registered here.
 */
package com.telnerio.ui.course.ncert.questionanswer

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTbQuestionAnswerBinding

class TBQuestionAnswerActivity : BaseActivity() {

    private lateinit var binding: ActivityTbQuestionAnswerBinding
    private val viewModel: TBQuestionAnswerViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        )[TBQuestionAnswerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTbQuestionAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Questions"
        // On API 33 and later, the typed overload returns the extra only if it is a String. Older
        // releases use the untyped call with a safe cast, so a non-String value gives null either
        // way.
        val exerciseId = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(TBQuestionAnswerFragment.EXERCISE_ID, String::class.java)
            } else {
                it.getSerializableExtra(TBQuestionAnswerFragment.EXERCISE_ID) as? String
            }
        }

        // Calling toString on a null id yields the text "null", and that text is passed on as the
        // argument.
        val args = exerciseId.toString()
        observerModelUpdate()


        // After recreation the fragment manager restores the existing fragment. Adding it only on
        // first creation avoids a second instance and a second first-page load.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, TBQuestionAnswerFragment.newInstance(args))
                .commit()
        }
        showProgress()
        observerReportErrorResponse()
    }

    private fun observerReportErrorResponse() {
        viewModel.reportErrorResponse.observe(this) {
            // The message takes precedence over the detail. A response with both blank shows
            // nothing.
            when {
                !it.message.isNullOrBlank() -> {
                    createErrorSnackbar(binding.coordinatorLayout, it.message.toString() )
                }

                !it.detail.isNullOrBlank() -> {
                    createErrorSnackbar(binding.coordinatorLayout, it.detail.toString() )

                }
            }
        }
    }

    private fun showProgress() {
        viewModel.apiInProgress.observe(this) {
            if (it) {
                binding.llProgressBar.root.visibility = View.VISIBLE
            } else {
                binding.llProgressBar.root.visibility = View.GONE
            }
        }
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error!!, binding.coordinatorLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
