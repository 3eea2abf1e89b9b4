/*
 * Shows one piece of content, either as a single ContentFragment or as a tabbed pager of
 * past-paper question and solution fragments. onCreate reads contentId, uuid and categoryId from
 * the intent, and a non-blank uuid selects the tabbed path. The activity-scoped ContentViewModel
 * feeds both paths: its error LiveData drives error display, and newTypeContenRequest both adds
 * the solution tab and sets the toolbar title. The pager adapter reads the same lists the activity
 * changes, so a new tab only appears after notifyDataSetChanged.
 */
package com.telnerio.ui.course.content

import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.course.content.pyp.question.PYPQuestionFragment
import com.telnerio.ui.course.content.pyp.solution.PYPSolutionFragment
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityContentViewBinding

class ContentViewActivity : BaseActivity() {
    lateinit var binding: ActivityContentViewBinding
    /**
     * Created on first access, through a ViewModelFactory built from the application context.
     */
    private val viewModel: ContentViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(ContentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.content)
        }

        // The typed getSerializableExtra overload only exists from API 33 on
        val contentId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("contentId", Int::class.javaObjectType)
        } else {
            intent.getSerializableExtra("contentId") as? Int
        }) ?: 0
        val uuid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("uuid", String::class.java)
        } else {
            intent.getSerializableExtra("uuid") as? String
        }
        val categoryId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("categoryId", String::class.java)
        } else {
            intent.getSerializableExtra("categoryId") as? String
        }) ?: ""

        // A null, empty or whitespace-only uuid shows the single-fragment layout, and any other
        // uuid shows the tabs.
        if (uuid.isNullOrBlank()) {
            setupSingleFragment(contentId)
        } else {
            setupTabLayoutWithViewPager(uuid, categoryId)
        }
        observerModelUpdate()
    }

    private fun setupTabLayoutWithViewPager(uuid: String, categoryId: String) {
        val fragments: MutableList<Fragment> = ArrayList()
        val titles: MutableList<String> = ArrayList()

        // The pager starts with only the question tab, and the solution tab is added later from
        // the response.
        fragments.add(PYPQuestionFragment.newInstance(uuid))
        titles.add("Questions")

        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewpager.adapter = viewPagerAdapter
        binding.tabs.setupWithViewPager(binding.viewpager)

        binding.tabs.visibility = View.VISIBLE
        binding.viewpager.visibility = View.VISIBLE

        // This observer and the one in observerModelUpdate both run on each emission.
        viewModel.newTypeContenRequest.observe(this) {
            // Checking size == 1 stops a repeated emission, such as a second response, from adding
            // a second solution tab.
            if (it.is_solution_available && fragments.size == 1) {
                fragments.add(PYPSolutionFragment.newInstance(uuid, categoryId))
                if (it.has_subscription) {
                    titles.add("Solutions")
                } else {
                    // A subscription-less user sees the solution tab with an extra marker after
                    // its title.
                    titles.add("Solutions \uD83D\uDD12")
                }
                viewPagerAdapter.notifyDataSetChanged() // Notify adapter of data change
                // Attaching the tabs to the pager again rebuilds them from the adapter, so the new
                // page title shows up.
                binding.tabs.setupWithViewPager(binding.viewpager) // Reinitialize TabLayout
            }
        }
    }

    private fun setupSingleFragment(contentId: Int) {
        val newFragment: Fragment = ContentFragment.newInstance(contentId)
        // The single fragment goes into the R.id.fragment container, and the pager and tabs are
        // hidden.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, newFragment).commit()
        binding.tabs.visibility = android.view.View.GONE
        binding.viewpager.visibility = android.view.View.GONE
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayout)
        }

        viewModel.newTypeContenRequest.observe(this) { response ->
            supportActionBar?.let {
                // For example, name "Physics", year 2020, code "55/1" and set 2 give "Physics
                // Question Paper 2020 (55/1 Set-2)".
                it.title = "${response.name} Question Paper ${response.year} (${response.code} Set-${response.set})"
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
     * resumed state.
     */
    private inner class ViewPagerAdapter(
        fm: FragmentManager,
        private val fragments: MutableList<Fragment>,
        private val titles: MutableList<String>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
