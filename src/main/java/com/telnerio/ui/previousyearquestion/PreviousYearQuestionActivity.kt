/*
 * Hosts the previous-year question list for one category. It reads the category id from the
 * launching intent and puts a PreviousYearQuestionFragment built from it into R.id.fragment under
 * a toolbar with an up arrow. It shares one PreviousYearQuestionViewModel with that fragment,
 * because both get it from the activity's ViewModelProvider. The fragment starts the loads, while
 * this activity observes the view model's progress, error and report-error streams and turns them
 * into a progress overlay and snackbars.
 */
package com.telnerio.ui.previousyearquestion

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
import `in`.dravitra.TelneRio.databinding.ActivityPreviousYearQuestionBinding

class PreviousYearQuestionActivity : BaseActivity() {
    private lateinit var binding: ActivityPreviousYearQuestionBinding

    /**
     * Created on first use with the activity as owner, so the fragment, which also passes the
     * activity, receives this same instance.
     */
    private val viewModel: PreviousYearQuestionViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(PreviousYearQuestionViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviousYearQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.title = getString(R.string.previous_year_questions)
        observeRequest()
        val intent = getIntent()
        // API 33 and up use the typed overload, where Int::class.javaObjectType is the boxed
        // Integer class that the extra is stored as. On older versions, a value of any other type
        // becomes null through as?.
        val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                PreviousYearQuestionFragment.CATEGORY_ID,
                Int::class.javaObjectType
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PreviousYearQuestionFragment.CATEGORY_ID) as? Int
        }
        // On recreation the fragment manager restores the fragment itself, so replacing only on a
        // fresh start avoids a second copy. The intent must carry CATEGORY_ID, or the !! throws.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment,
                    PreviousYearQuestionFragment.newInstance(categoryId!!)
                )
                .commit()
        }
        showProgress()
        observerReportErrorResponse()
    }

    private fun observerReportErrorResponse() {
        viewModel.reportErrorResponse.observe(this) { response ->
            if (!response.message.isNullOrBlank()) {
                binding.coordinatorLayout.createErrorSnackbar(response.message!!)
            } else if (!response.detail.isNullOrBlank()) {
                binding.coordinatorLayout.createErrorSnackbar(response.detail)
            }

        }
    }

    private fun showProgress() {
        viewModel.apiInProgress.observe(this) { loading ->
            if (loading) {
                binding.llProgressBar.root.visibility = View.VISIBLE
            } else {
                binding.llProgressBar.root.visibility = View.GONE
            }
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) { exceptionEvent ->
            Util.errorHandler(exceptionEvent, binding.coordinatorLayout)
        }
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
