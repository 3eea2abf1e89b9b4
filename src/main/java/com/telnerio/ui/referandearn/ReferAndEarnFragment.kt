/*
 * Shows the referral invite message and share actions in a grid list, with a shimmering skeleton
 * until data arrives. onCreateView builds the adapter from two sections (content first, then
 * share), starts the skeleton and subscribes to the view model's response. onViewCreated then
 * fires the request. Each response refills both sections and swaps the skeleton for the list. The
 * share listener builds a plain-text ACTION_SEND intent and wraps it in a chooser, optionally
 * restricted to one app package.
 */
package com.telnerio.ui.referandearn

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.ui.list.ItemHtmlCard
import com.telnerio.core.ui.list.ItemShare
import com.telnerio.core.ui.list.SeparatorDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListWithAnimatedSkeletonBinding

class ReferAndEarnFragment : BaseFragment() {

    /**
     * Scoped to the activity rather than the fragment, so this is the same instance whose error
     * LiveData the activity observes.
     */
    private val viewModel: ReferAndEarnViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireContext().applicationContext)
        ).get(ReferAndEarnViewModel::class.java)
    }

    private lateinit var layoutManager: GridLayoutManager
    /**
     * The sections are added in this order, so the invite card always sits above the share row
     * whatever each section holds.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val contentSection = Section()
    private val shareSection = Section()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSingleListWithAnimatedSkeletonBinding.inflate(inflater)
        binding.shimmerLinearLayout.addView(
            layoutInflater.inflate(R.layout.skeleton_screen_item_reffer_earn, null)
        )
        binding.shimmerFrameLayout.startShimmer()

        // Twelve columns let each item choose its width through the adapter's spanSizeLookup. For
        // example, an item spanning 6 takes half a row.
        groupAdapter.spanCount = 12
        groupAdapter.add(contentSection)
        groupAdapter.add(shareSection)

        // Reads spanCount after it is set to 12, so the grid and the adapter's span lookup agree
        // on the column count.
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }

        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        // Null when the fragment has no context, in which case the list simply gets no separator.
        getDividerDecorator()?.let {
            binding.list.addItemDecoration(it)
        }

        observeRequest(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so a rebuilt view triggers a fresh request.
        viewModel.getReferralCode()
    }

    /**
     * Show divider line between list items
     */
    private fun getDividerDecorator(): SeparatorDecoration? = context?.let {
        SeparatorDecoration
            .Builder(it)
            .color(Color.TRANSPARENT)
            .setMargin(16F)
            .build()
    }

    /**
     * Observe api response
     */
    private fun observeRequest(binding: FragmentSingleListWithAnimatedSkeletonBinding) {
        // Items are replaced on each emission. The skeleton stays visible until the first response
        // arrives.
        viewModel.response.observe(this) {
            // update replaces the section's items, so repeated emissions swap the card rather than
            // stacking new ones.
            contentSection.update(listOf(
                ItemHtmlCard(it.data.referralInviteMsg)
            ))

            // The share message from the response is handed to ItemShare together with the
            // listener that performs the sharing.
            shareSection.update(listOf(
                ItemShare(onClickBtnListener, it.data.referralShareMsg)
            ))

            // Stops the animation before hiding the skeleton. GONE removes it from layout so the
            // list takes its space.
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    /**
     * ItemShare invokes one of these two callbacks with a message string to share.
     */
    private val onClickBtnListener = object : ItemShare.OnClickBtnListner{
        override fun onClickShareListner(message: String) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
            }

            // A null title leaves the chooser's heading to the system.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }

        override fun onClickWhatsppListner(message: String) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
                // Limits the send intent to this package, so only that app's targets can handle
                // it.
                setPackage("com.whatsapp")
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
    }
}
