/*
 * Hosts the important-questions screen by setting up the toolbar with an up arrow, reading the
 * category id from the launching intent, and placing ImportantQuestionsFragment in the fragment
 * container on first creation. It shares one ImportantQuestionsViewModel with that fragment, which
 * requests it from the provider using this activity, so the activity only observes the model. It
 * does not load data itself. Observers tied to this activity's lifecycle turn the model's error,
 * progress and report-error LiveData into snackbars and a progress overlay on the coordinator
 * layout.
 */
package com.telnerio.ui.importantquestions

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
import `in`.dravitra.TelneRio.databinding.ActivityImportantQuestionsBinding

class ImportantQuestionsActivity : BaseActivity() {

    private lateinit var binding: ActivityImportantQuestionsBinding

    /**
     * Built lazily on first access with the application context. Scoping it to this activity lets
     * the fragment, which asks the provider with the same activity, receive the same instance.
     */
    private val viewModel: ImportantQuestionsViewModel by lazy {
        val factory = ViewModelFactory(applicationContext)
        ViewModelProvider(this, factory)[ImportantQuestionsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImportantQuestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.important_questions)
        }

        observeRequest()

        // From Tiramisu the typed overload is used, and Int::class.javaObjectType supplies the
        // boxed Integer class that serializable extras hold. Older versions cast instead, which
        // yields null for a missing or non-Int extra.
        val categoryId: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
        } else {
            intent.getSerializableExtra("categoryId") as? Int
        }

        // After recreation the fragment manager restores the fragment it already holds, so a new
        // one is only added on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, ImportantQuestionsFragment.newInstance(categoryId!!)).commit()
        }
        showProgress()
        observerReportErrorResponse()
    }

    private fun observerReportErrorResponse() {
        // A non-blank message takes priority over detail. When both are blank, nothing is shown.
        viewModel.reportErrorResponse.observe(this) {
            if (!it.message.isNullOrBlank()) {
                createErrorSnackbar(binding.coordinatorLayout, it.message)
            } else if (!it.detail.isNullOrBlank()) {
                createErrorSnackbar(binding.coordinatorLayout, it.detail)
            }
        }
    }

    private fun showProgress() {
        // Any value other than true, including null, hides the overlay.
        viewModel.apiInProgress.observe(this) {
            when (it) {
                true ->
                    binding.llProgressBar.root.visibility = View.VISIBLE

                else ->
                    binding.llProgressBar.root.visibility = View.GONE
            }
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow acts like the back button, and returning true marks the item as
            // handled.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
