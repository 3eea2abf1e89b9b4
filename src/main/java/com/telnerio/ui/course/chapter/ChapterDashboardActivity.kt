/*
 * Hosts the chapter list screen: it reads the category id, content type id and content type name
 * from the launching intent and hands them to ChapterDashboardFragment. It also reflects the
 * shared ChapterDashboardViewModel in its own chrome. The fragment gets the same view model
 * through this activity, so the fragment's load request also drives the toolbar title and the
 * error display on the coordinator layout here.
 */
package com.telnerio.ui.course.chapter

import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityChapterDashboardBinding

import androidx.lifecycle.ViewModelProviders

class ChapterDashboardActivity : BaseActivity() {
    /**
     * Scoped to this activity, so the hosted fragment receives this same instance when it asks
     * with the activity as owner.
     */
    lateinit var viewModel: ChapterDashboardViewModel
    private lateinit var binding:ActivityChapterDashboardBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChapterDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        // On API 33 and later the typed getSerializableExtra is used, and older releases cast the
        // untyped result. Either way a missing or non-String extra yields null, which toString
        // turns into the text "null". The later toInt call then throws NumberFormatException
        // unless the extra holds digits, such as "42".
        val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("categoryId") as? String
        }.toString()

        val contentTypeId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("contentTypeId", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("contentTypeId") as? String
        }.toString()

        val contentTypeName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("contentTypeName", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("contentTypeName") as? String
        }.toString()

        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(applicationContext)
        ).get(ChapterDashboardViewModel::class.java)

        observerModelUpdate()

        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on first creation avoids stacking a second copy on top of it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment, ChapterDashboardFragment.newInstance(
                        categoryId.toInt(), contentTypeId.toInt(), contentTypeName))
                .commit()
        }
    }

    private fun observerModelUpdate() {
        // The toolbar starts with an empty title and takes the category name once the request data
        // arrives.
        viewModel.request.observe(this) { category ->
            supportActionBar?.title = category.name
        }
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is handled like the system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
