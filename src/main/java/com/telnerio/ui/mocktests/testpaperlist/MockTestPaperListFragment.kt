/*
 * Lists the mock test papers of one category as cards and sends a tap to the subscription, attempt
 * or result screen. onCreate reads the category id and puts one placeholder Section into the
 * adapter. onCreateView shows a shimmer skeleton and starts observing the shared view model's
 * request LiveData, and onViewCreated then starts the fetch. When a response arrives, the
 * placeholder's children are swapped for a new section of cards or an empty-list text. The toolbar
 * title comes from the response and the skeleton is hidden.
 */
package com.telnerio.ui.mocktests.testpaperlist

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.analytics.events.Events
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemLinearText
import com.telnerio.core.ui.list.ItemMockTestCard
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.mocktests.analyse.MockTestResultActivity
import com.telnerio.ui.mocktests.taketest.AttemptMockTestActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding
import java.io.Serializable
import androidx.lifecycle.ViewModelProvider

class MockTestPaperListFragment : BaseFragment() {

    private lateinit var firebaseAnalytics : FirebaseAnalytics

    private val model: MockTestPaperListViewModel by lazy {
        // The !! calls throw if this is read while detached. The first read is in onCreateView,
        // while attached. The activity is the owner so that errors reach
        // MockTestPaperListActivity.
        ViewModelProvider(activity!!, ViewModelFactory(context!!.applicationContext)).get(MockTestPaperListViewModel::class.java)
    }

    /**
     * Holds -1 only until onCreate. After that it is the argument value, or null when the fragment
     * has no arguments at all.
     */
    private var categoryId: Int? = -1
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val placeholderSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        categoryId = arguments?.getInt(CATEGORY_ID)
        groupAdapter.setOnItemClickListener(onItemClickListener)
        // The placeholder stays in the adapter for the fragment's lifetime, so each response only
        // replaces its children.
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        val skeletonCarouselItem = layoutInflater.inflate(R.layout.skeleton_screen_item_online_test, null)
        binding.shimmerLinearLayout.addView(skeletonCarouselItem)
        binding.shimmerFrameLayout.startShimmer()
        binding.list.adapter = groupAdapter
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        observeRequest(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.getMockTestPaperDetails(categoryId)
    }

    private fun onClickResourceItem(item: ItemMockTestCard) {
        if(item.isPaid && !item.hasPaid) {
            // Only an id of exactly -1 blocks the redirect. For example, 5 or null opens the
            // subscription screen, and the activity's default of 0 does too.
            if (categoryId == null || categoryId != -1) {
                firebaseAnalytics.logEvent(Events.REDIRECT_TO_SUBSCRIPTION, ParametersBuilder().bundle)
                val subscriptionActivity = Intent(context, SubscriptionActivity::class.java)
                // The cast picks the putExtra(String, Serializable) overload, which also accepts a
                // null id.
                subscriptionActivity.putExtra("categoryId", categoryId as Serializable?)
                startActivity(subscriptionActivity)
            }
        }
        else {
            if (!item.hasAttempted) {
                val intent = Intent(context, AttemptMockTestActivity::class.java)
                intent.putExtra("testpaperId", item.testpaperId)
                startActivity(intent)
            }
            else {
                val intent = Intent(context, MockTestResultActivity::class.java)
                // This screen receives the id as a String, while the attempt screen above receives
                // its original type, so each receiver must read the matching type.
                intent.putExtra("testpaperId", item.testpaperId.toString())
                startActivity(intent)
            }
        }
    }


    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            // Yields null when the fragment has no context, and then no decoration is added.
            SeparatorDecoration.Builder(it).color(Color.TRANSPARENT).setMargin(16f)
                .build()
        }
    }

    private val onItemClickListener = OnItemClickListener { item, view ->
        when (item) {
            is ItemMockTestCard -> onClickResourceItem(item)
        }
    }


    private fun observeRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Tied to the view lifecycle because the captured binding belongs to one view. LiveData
        // redelivers the last response to a new view, which rebuilds the list at once.
        model.request.observe(viewLifecycleOwner) {
            val sections: MutableList<Section> = mutableListOf()
            val section = Section()
            // A null dataList leaves this section empty, so it is hidden. An empty list instead
            // gets one "no mock test" text item.
            section.setHideWhenEmpty(true)
            (activity as MockTestPaperListActivity).supportActionBar?.title = it.name
            it.dataList?.let {dataList ->
                if (dataList.isEmpty()) {
                    section.add(ItemLinearText(getString(R.string.no_mock_test_available)))
                }
                dataList.forEach {data ->
                    section.add(
                        ItemMockTestCard(
                            data.id,
                            data.name,
                            data.isPaid,
                            data.hasPaid,
                            data.hasAttempted,
                            data.isPublished
                        )
                    )
                }
            }

            sections += section
            // update diffs the new groups against the old ones, so a repeated response changes
            // only the items that differ.
            placeholderSection.update(sections)

            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }


    companion object {
        const val CATEGORY_ID = "categoryId"

        fun newInstance(categoryId: Int): MockTestPaperListFragment {
            val fragment = MockTestPaperListFragment()
            val args = Bundle()
            args.putInt(CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
