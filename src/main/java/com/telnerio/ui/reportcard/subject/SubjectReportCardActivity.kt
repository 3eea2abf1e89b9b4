/*
 * Hosts the subject report card screen: it reads a category id from the launching intent, places a
 * SubjectReportCardFragment for that id, and shares one SubjectReportCardViewModel with the
 * fragment, because both request it with this activity as owner. The fragment starts the load, and
 * the activity only observes the results. It puts the subject name into the toolbar title and
 * passes errors to Util.errorHandler with the coordinator layout.
 */
package com.telnerio.ui.reportcard.subject

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivitySubjectReportCardBinding

class SubjectReportCardActivity : BaseActivity() {

    private lateinit var binding: ActivitySubjectReportCardBinding

    /**
     * The fragment asks for this class from the same activity scope, so both get this one
     * instance.
     */
    private val viewModel: SubjectReportCardViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(SubjectReportCardViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectReportCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            // The title stays blank until subjectData arrives and supplies the subject name.
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        observeRequest()

        // An Int put with putExtra is stored boxed and is Serializable, so it can be read back
        // here. A missing or non-Int extra falls back to 0, so a launch with no extra gives the
        // fragment categoryId 0.
        val categoryId =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(SubjectReportCardFragment.CATEGORY_ID, Int::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(SubjectReportCardFragment.CATEGORY_ID)
            }) as? Int ?: 0

        // On recreation the FragmentManager restores the existing fragment. Replacing only on a
        // fresh start avoids a second instance and a second load.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment,
                    SubjectReportCardFragment.newInstance(categoryId)
                )
                .commit()
        }
    }

    private fun observeRequest() {
        viewModel.subjectData.observe(this, Observer {
            supportActionBar?.title = it.name
        })
        viewModel.error.observe(this, Observer {
            Util.errorHandler(it, binding.coordinatorLayout)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves the same as the system back action.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
