/*
 * Lists the online test papers of one category and sends a tapped test to subscription, the test
 * player or its result screen. The category id arrives in arguments set by newInstance. Once the
 * view exists, the shared view model is asked for that category's details. Its request LiveData
 * then fills one section from the free and paid paper lists, sets the toolbar title and swaps the
 * shimmer skeleton for the list. The adapter and placeholder section are created with the fragment
 * and reused when its view is recreated.
 */
package com.telnerio.ui.onlinetest.list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telnerio.analytics.events.Events
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemOnlineTest
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.ui.onlinetest.player.TakeTestActivity
import com.telnerio.ui.onlinetest.result.OnlineTestResultActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding
import java.io.Serializable

class OnlineTestFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so fragments in the same activity share one view model. It is
     * first read from onCreateView, when activity and context are attached.
     */
    private val model: OnlineTestViewModel by lazy {

        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(
            activity!!,
            ViewModelFactory(context!!.applicationContext)
        ).get(OnlineTestViewModel::class.java)
    }
    /**
     * Overwritten in onCreate from the arguments. Bundle.getInt yields 0 for a missing key, and
     * the safe call yields null when there are no arguments at all.
     */
    private var categoryId: Int? = -1

    private lateinit var firebaseAnalytics: FirebaseAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        categoryId = arguments?.getInt(CATEGORY_ID)

        // Done in onCreate so the listener and placeholder are attached once per fragment, not
        // every time the view is recreated.
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(placeholderSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A skeleton row is added to the shimmer layout, so an animated placeholder shows until
        // the first response arrives.
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(
                R.layout.skeleton_screen_item_online_test,
                null
            )
        )
        binding.shimmerFrameLayout.startShimmer()

        binding.list.adapter = groupAdapter
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }

        // Runs after the adapter is set. The observer is bound to viewLifecycleOwner, so it stops
        // when the view is destroyed.
        observeRequest(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is already registered in onCreateView, so the result of this fetch reaches
        // it.
        model.getOnlineTestDetails(categoryId)
    }

    companion object {

        const val CATEGORY_ID = "categoryId"

        @JvmStatic
        fun newInstance(categoryId: Int) = OnlineTestFragment().apply {
            arguments = Bundle().apply {
                putInt(CATEGORY_ID, categoryId)
            }
        }
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val placeholderSection = Section()

    /**
     * Taps on any item other than ItemOnlineTest are ignored.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        if (item is ItemOnlineTest)
            onClickResourceItem(item)
    }

    private fun onClickResourceItem(item: ItemOnlineTest) {

        // The checks run in order. A paid test the user has not bought goes to subscription even
        // if already attempted. Otherwise an unattempted test opens the player and an attempted
        // one opens its result. If categoryId is still -1, tapping an unbought test does nothing.
        if (item.isPaid && !item.userPaid) {
            if (categoryId != -1) {
                firebaseAnalytics.logEvent(
                    Events.REDIRECT_TO_SUBSCRIPTION,
                    ParametersBuilder().bundle
                )
                val intent = Intent(context, SubscriptionActivity::class.java)
                // The cast selects the Serializable overload of putExtra, which accepts the
                // nullable categoryId.
                intent.putExtra(CATEGORY_ID, categoryId as Serializable?)
                startActivity(intent)
            }
        } else if (!item.hasAttempted) {
            val intent = Intent(context, TakeTestActivity::class.java)
            intent.putExtra("testpaperId", item.testpaperId)
            startActivity(intent)
        } else {
            val intent = Intent(context, OnlineTestResultActivity::class.java)
            intent.putExtra("testpaperId", item.testpaperId)
            startActivity(intent)
        }

    }

    private fun observeRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {

        model.request.observe(viewLifecycleOwner, Observer { onlineTestResponse ->

            val sections = mutableListOf<Section>()

            val onlineTestSection = Section()
            // Hidden when both paper lists are empty or null, so an empty section never shows.
            onlineTestSection.isHideWhenEmpty = true

            // The host must be OnlineTestListActivity; the cast throws in any other activity.
            val supportActionBar =
                (activity as OnlineTestListActivity).supportActionBar
            supportActionBar?.title = onlineTestResponse.name

            // Free papers are added first, then paid ones, all into the same section.
            onlineTestResponse.testpapers?.forEach {

                val item = ItemOnlineTest(
                    it.id,
                    it.category,
                    it.testpaper,
                    it.isPaid,
                    it.userPaid,
                    it.hasAttempted,
                    it.isPublished
                )
                onlineTestSection.add(item)
            }

            onlineTestResponse.testpapersPaid?.forEach {

                val item = ItemOnlineTest(
                    it.id,
                    it.category,
                    it.testpaper,
                    it.isPaid,
                    it.userPaid,
                    it.hasAttempted,
                    it.isPublished
                )
                onlineTestSection.add(item)
            }

            sections.add(onlineTestSection)
            // Replacing the placeholder's children makes each response replace the previous list
            // instead of appending to it.
            placeholderSection.update(sections)

            // The skeleton is hidden and the list revealed only once a response arrives.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        })
    }

    /**
     * Returns a transparent separator with a 16f margin, or null when the fragment has no context,
     * in which case no decoration is added.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {

        context?.let {

            return SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f).build()
        }
        return null
    }
}
