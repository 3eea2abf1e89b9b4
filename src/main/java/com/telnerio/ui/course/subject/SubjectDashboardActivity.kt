/*
 * Hosts the subject dashboard: it resolves a subject id from the launching intent, places a
 * SubjectDashboardFragment built from that id in the fragment container, and shows the subject's
 * name in the toolbar. The activity sends no request itself. It observes SubjectViewModel, setting
 * the title from each posted response and passing each posted error to Util.errorHandler, with the
 * coordinator layout as the anchor.
 */
package com.telnerio.ui.course.subject

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivitySubjectDashboardBinding

class SubjectDashboardActivity : BaseActivity() {

    private lateinit var binding: ActivitySubjectDashboardBinding
    lateinit var viewModel: SubjectViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        // The title starts empty, so nothing shows until the view model posts a response.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // When the action is SUBJECT_DASHBOARD, the id arrives as a string extra, so "12" becomes
        // 12. Otherwise it arrives as a serializable Int. A missing value gives 0 either way.
        val subjectId = if (intent.action == "SUBJECT_DASHBOARD") {
            val bundle: Bundle? = intent.extras
            bundle?.getString("subjectId", "0")?.toInt() ?: 0
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("subjectId", Int::class.javaObjectType)
            } else {
                intent.getSerializableExtra("subjectId") as? Int
            } ?: 0
        }

        viewModel = ViewModelProviders.of(this, ViewModelFactory(applicationContext))
            .get(SubjectViewModel::class.java)
        observerModelUpdate()


        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment, SubjectDashboardFragment.newInstance(subjectId))
                .commit()
        }


    }


    private fun observerModelUpdate() {
        viewModel.request.observe(this) { response ->
            supportActionBar?.title = response.name
        }
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayout)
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
