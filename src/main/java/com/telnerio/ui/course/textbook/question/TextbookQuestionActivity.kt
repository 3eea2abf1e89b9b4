/*
 * Hosts the textbook-question list for one chapter. It reads the chapter id and uuid extras from
 * the launching intent and passes them to TextbookQuestionFragment on first creation. It also
 * observes the activity-scoped TextbookQuestionViewModel for loaded pages and errors, which the
 * fragment shares.
 */
package com.telnerio.ui.course.textbook.question

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createErrorSnackbar
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTextbookQuestionBinding

class TextbookQuestionActivity : BaseActivity() {

    private lateinit var binding: ActivityTextbookQuestionBinding
    /**
     * Keyed to this activity's ViewModelStore, so TextbookQuestionFragment, which asks with
     * requireActivity(), gets this same instance; it is built lazily on first use in
     * observerModelUpdate.
     */
    private val viewModel: TextbookQuestionViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(applicationContext)
        )[TextbookQuestionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextbookQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // From API 33 the typed overload is used; older versions use the untyped call with a safe
        // cast, giving null when the extra is absent or not a String.
        val chapterId: String? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("chapterId", String::class.java)
        } else {
            intent.getSerializableExtra("chapterId") as? String
        }

        val uuid: String? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("uuid", String::class.java)
        } else {
            intent.getSerializableExtra("uuid") as? String
        }


        observerModelUpdate()

        // On recreation the fragment manager restores the existing fragment itself, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment,
                TextbookQuestionFragment.newInstance(
                    chapterId.toString().toInt(), uuid.toString() )
            )
                .commit()
        }
    }

    private fun observerModelUpdate() {
        // Any page arriving, including one replayed after rotation, replaces the empty title; the
        // page content is not used here.
        viewModel.request.observe(this) { request ->
            supportActionBar?.title = "Questions"
        }
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
        // The message field wins over detail; when both are null or blank, no snackbar is shown.
        viewModel.reportErrorResponse.observe(this) {
            when {
                !it.message.isNullOrBlank() -> createErrorSnackbar(binding.coordinatorLayout, it.message.toString())
                !it.detail.isNullOrBlank() -> createErrorSnackbar(binding.coordinatorLayout, it.detail.toString())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up in the toolbar goes through the back dispatcher, so it acts exactly like the system
        // back action.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
