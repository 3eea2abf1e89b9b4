/*
 * Hosts the report-card screen: it sets up a toolbar with an up arrow, reads a category id from
 * the launching intent and places a ReportCardFragment for that id. The activity-scoped
 * ReportCardViewModel is shared with the fragment, which loads and shows the data, while this
 * activity only turns load errors into messages on its coordinator layout.
 */
package com.telnerio.ui.reportcard

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityReportCardBinding

class ReportCardActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the fragment, which asks through requireActivity(), gets this
     * same instance and its load errors reach the observer below.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelFactory(applicationContext)).get(ReportCardViewModel::class.java) }
    private lateinit var binding: ActivityReportCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(getString(R.string.report_card))
        observeRequest()

        // A missing extra, or one that is not an Int, falls back to 0.
        val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ReportCardFragment.CATEGORY_ID, Int::class.javaObjectType) ?: 0
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(ReportCardFragment.CATEGORY_ID) as? Int ?: 0
        }

        // On recreation the fragment manager restores the existing fragment, so replacing only on
        // first creation avoids stacking a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment, ReportCardFragment.newInstance(categoryId)).commit()
        }
    }

    private fun observeRequest() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
