/*
 * Shows the challenge screen as three swipeable tabs (By Me, To Me, Join Challenge), each backed
 * by a fragment that a pager adapter hands out. onCreate inflates the binding, sets up the toolbar
 * with an up button, attaches the adapter, links the tab strip and then starts observing the view
 * model. Failures are shown through the error stream, and an accept response switches the pager to
 * the To Me tab.
 */
package com.telnerio.ui.challenge

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.challenge.byme.ChallengeFragment
import com.telnerio.ui.challenge.join.JoinChallengeFragment
import com.telnerio.ui.challenge.tome.ToMeFragment
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityChallengeBinding

class ChallengeActivity : AppCompatActivity() {
    lateinit var binding: ActivityChallengeBinding
    /**
     * Created on first access in observerModelUpdate, after the layout is set; the provider scopes
     * it to this activity, so the same instance survives configuration changes.
     */
    private val viewModel: ChallengeViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(this.applicationContext)
        ).get(
            ChallengeViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // With three pages, a limit of two keeps both other pages alive from any position, so no
        // tab's fragment is torn down while swiping.
        binding.viewpager.offscreenPageLimit = 2
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.title = getString(R.string.challenge)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val fragments: Array<Fragment> = arrayOf(
            ChallengeFragment(),
            ToMeFragment(),
            JoinChallengeFragment()
        )


        // Titles are matched to fragments by index, but the page count comes from the fragment
        // array, so a shorter title array would throw in getPageTitle.
        binding.viewpager.adapter =
            ViewPagerAdapter(
                supportFragmentManager,
                fragments,
                arrayOf(
                    "By Me",
                    "To Me",
                    "Join Challenge"
                )
            )

        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewpager.currentItem = 0
        observerModelUpdate()
    }

    private fun observerModelUpdate() {
        viewModel.error.observe(this) {
            Util.errorHandler(it, binding.coordinatorLayout)
        }

        viewModel.acceptChallenge.observe(this) { it ->
            if (it != null) {
                // Index 1 is the To Me tab in the order built above.
                binding.viewpager.currentItem = 1
            }
        }

    }

    /**
     * A behavior of 1 is the library's resume-only-current-fragment mode, so only the visible page
     * reaches the resumed state.
     */
    inner class ViewPagerAdapter(
        manager: FragmentManager,
        private val fragmentArray: Array<Fragment>,
        private val titleArray: Array<String>,
        behavior: Int = 1
    ) :
        FragmentStatePagerAdapter(manager, behavior) {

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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
