/*
 * Hosts the homework help tabs in a ViewPager linked to a TabLayout. When the launching intent
 * carries both a subjectId and a subjectName, a subject tab is placed between All Questions and My
 * Questions and opened first; otherwise only those two tabs exist. ViewPagerAdapter serves
 * fragments and titles from parallel arrays. The activity observes the view model to show either
 * an error or a report-success snackbar.
 */
package com.telnerio.ui.homeworkhelp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createSuccessSnackbar
import com.telnerio.ui.homeworkhelp.allquestion.AllQuestionFragment
import com.telnerio.ui.homeworkhelp.myquestion.MyQuestionFragment
import com.telnerio.ui.homeworkhelp.subject.SubjectFragment
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityHomeworkHelpBinding

class HomeworkHelpActivity : BaseActivity() {
    private lateinit var binding: ActivityHomeworkHelpBinding
    /**
     * Created on first access, which happens in observerModelUpdate at the end of onCreate.
     */
    private val viewModel: HomeworkHelpViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(applicationContext)
        ).get(HomeworkHelpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeworkHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps two pages on each side alive, so with at most three tabs every page stays loaded
        // while the user switches.
        binding.viewpager.offscreenPageLimit = 2
        setSupportActionBar(binding.toolbar.root)
        // Ensure the Up button is visible
        supportActionBar?.title = getString(R.string.homework_help)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val fragmentArray: Array<Fragment>
        val titleArray: Array<String>
        var selectedTab = 0
        val intent: Intent = intent
        // API 33 added the typed getSerializableExtra. Int::class.javaObjectType requests
        // java.lang.Integer because extras hold boxed values. Earlier versions cast the untyped
        // result, which gives null when the extra is missing or mismatched.
        val subjectId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("subjectId", Int::class.javaObjectType)
            else intent.getSerializableExtra("subjectId") as? Int
        val subjectName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("subjectName", String::class.java)
            else intent.getSerializableExtra("subjectName") as? String
        // Both extras are needed: for example, subjectId 5 without a name falls back to two tabs
        // and opens tab 0.
        if (subjectId != null && subjectName != null) {
            // Index 1 is the subject tab in the three-fragment array below.
            selectedTab = 1
            fragmentArray =
                arrayOf(
                    AllQuestionFragment(),
                    SubjectFragment.newInstance(subjectId),
                    MyQuestionFragment()
                )
            titleArray =
                arrayOf(getString(R.string.all_questions), subjectName, getString(R.string.my_questions))
        } else {
            fragmentArray = arrayOf(AllQuestionFragment(), MyQuestionFragment())
            titleArray = arrayOf(getString(R.string.all_questions), getString(R.string.my_questions))
        }
        binding.viewpager.adapter =
            ViewPagerAdapter(supportFragmentManager, fragmentArray, titleArray)

        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewpager.currentItem = selectedTab
        observerModelUpdate()
    }

    /**
     * fragmentArray and titleArray must match in length and order, since the same position indexes
     * both. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
     * others stay started.
     */
    inner class ViewPagerAdapter(
        manager: FragmentManager,
        private val fragmentArray: Array<Fragment>,
        private val titleArray: Array<String>,
        beh: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) :
        FragmentStatePagerAdapter(manager, beh) {
        override fun getItem(position: Int): Fragment {
            return fragmentArray[position]
        }

        override fun getCount(): Int {
            return fragmentArray.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titleArray[position]
        }
    }

    /**
     * Errors go to Util.errorHandler with the coordinator layout. Any reportResponse emission
     * shows the success snackbar, whatever its value.
     */
    private fun observerModelUpdate() {

        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }
        viewModel.reportResponse.observe(this) {
            createSuccessSnackbar(
                binding.coordinatorLayout,
                getString(R.string.report_success)
            )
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
