/*
 * Shows a category's test papers in three swipeable tabs (upcoming, past and attempted), with the
 * category id taken from the launching intent. onCreate reads the id, builds one fragment per tab
 * and a matching title array, and hands both to the inner pager adapter, which the TabLayout then
 * mirrors. The ViewModel is scoped to this activity, so a fragment that asks for it with the
 * activity as owner gets the same instance. Here the activity only observes that instance's error
 * stream and shows errors in the coordinator layout.
 */
package com.telnerio.ui.testseries.testpaper

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityTestPaperDashboardBinding

class TestPaperDashboardActivity : AppCompatActivity() {
    private val viewModel: TestPaperDashboardViewModel by lazy {
		ViewModelProvider(
			this,
			ViewModelFactory(applicationContext)
		).get(TestPaperDashboardViewModel::class.java)
	}
	
	private lateinit var binding: ActivityTestPaperDashboardBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityTestPaperDashboardBinding.inflate(layoutInflater)
		setContentView(binding.root)
        
        // With three pages and a limit of 2, every page stays attached whichever tab is current.
        binding.viewpager.offscreenPageLimit = 2
		
		// API 33 and up use the typed overload; older versions cast. A missing or non-Int extra
		// becomes 0, which is passed on as "0".
		val categoryId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent.getSerializableExtra("categoryId", Int::class.javaObjectType)
		} else {
			intent.getSerializableExtra("categoryId") as? Int
            } ?: 0
		
		setSupportActionBar(binding.toolbar.root)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		supportActionBar?.title = ""
		
		// This order must match tabTitle, because the adapter looks up both arrays by the same
		// position.
		val fragments = arrayOf<Fragment>(
			TestPaperDashboardUpcomingFragment.newInstance(categoryId.toString()),
			TestPaperDashboardPastFragment.newInstance(categoryId.toString()),
            TestPaperDashboardAttemptedFragment.newInstance(categoryId.toString())
		)
		
		val tabTitle = arrayOf(
			getString(R.string.upcoming),
			getString(R.string.past),
            getString(R.string.attempted)
		)
		
		// The adapter defaults to BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
		// is resumed. A fragment's onResume therefore runs when its tab is shown.
		binding.viewpager.adapter = ViewPagerAdapter(supportFragmentManager, fragments, tabTitle)
		
		// Tab labels come from the adapter's getPageTitle.
		binding.tabs.setupWithViewPager(binding.viewpager)
		binding.viewpager.currentItem = 0
		observerTestPaperList()
	}
	
	private fun observerTestPaperList() {
		viewModel.error.observe(this) {
			Util.errorHandler(it, binding.coordinatorLayout)
		}
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			// The toolbar's up arrow goes through the back dispatcher so it acts like system back.
			onBackPressedDispatcher.onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}
	
	/**
	 * Returns the same prebuilt fragments by position rather than creating new ones in getItem.
	 */
	inner class ViewPagerAdapter(
		manager: FragmentManager,
		private val fragmentArray: Array<Fragment>,
		private val titleArray: Array<String>,
		behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
	) : FragmentStatePagerAdapter(
		manager,
		behavior
	) {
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
}
