/*
 * Hosts a two-tab pager that pairs UserSubscriptionFragment with RecentTransactionFragment under
 * an up-enabled toolbar. MyOrdersViewModel is built lazily through MyOrdersViewModelInitializer
 * and scoped to this activity, so fragments that request the same class from their host activity
 * share the instance. The activity observes only the view model's error LiveData and hands each
 * posted Throwable to Util.errorHandler with the coordinator layout.
 */
package com.telnerio.ui.shop.orders

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityMyOrdersBinding

class MyOrdersActivity : BaseActivity() {

    private val viewModel by lazy(MyOrdersViewModelInitializer(this))
    lateinit var binding: ActivityMyOrdersBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With only two pages, a limit of 2 keeps both fragments attached once they are created.
        // The adapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still holds the hidden page below
        // RESUMED, so work a page starts in onResume runs only when its tab is shown.
        binding.viewpager.offscreenPageLimit = 2

        setSupportActionBar(binding.toolbar.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = getString(R.string.premium_membership)

        observerModelUpdate()
        val fragments = arrayOf<Fragment>(
            UserSubscriptionFragment(),
            RecentTransactionFragment()
        )
        val titles = arrayOf(
            getString(R.string.orders),
            getString(R.string.recent_transactions)
        )

        // Fragments and titles are paired by index, so the two arrays must keep the same length
        // and order.
        binding.viewpager.adapter = ViewPagerAdapter(supportFragmentManager, fragments, titles)
        binding.tabs.setupWithViewPager(binding.viewpager)

        binding.viewpager.currentItem = 0
    }

    @JvmName("sharedViewModel")
    private fun getViewModel(): MyOrdersViewModel = viewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observerModelUpdate() {
        getViewModel().error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayoutMyOrders)
        }
    }

    /**
     * Serves the prebuilt fragment instances and titles by position; getItem returns the same
     * instance each time rather than creating a new one.
     */
    inner class ViewPagerAdapter(
        manager: FragmentManager,
        private val fragmentArray: Array<Fragment>,
        private val titleArray: Array<String>,
        behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) : FragmentStatePagerAdapter(manager, behavior) {
        override fun getItem(position: Int): Fragment {
            return fragmentArray[position]
        }

        override fun getCount(): Int {
            return fragmentArray.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titleArray[position]
        }
    }
}
